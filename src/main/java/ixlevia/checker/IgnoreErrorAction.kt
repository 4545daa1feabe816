/*
 * Holds a shared error callback that takes a Throwable and does nothing.
 */
package ixlevia.checker

internal val IgnoreErrorAction: (Throwable) -> Unit = {}
