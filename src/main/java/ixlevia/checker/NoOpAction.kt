/*
 * Holds a shared callback that takes no arguments and whose body does nothing.
 */
package ixlevia.checker

internal val NoOpAction: () -> Unit = {}
