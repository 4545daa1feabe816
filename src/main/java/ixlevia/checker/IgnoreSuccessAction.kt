/*
 * Holds a suspend callback that takes any value, null included, and ignores it.
 */
package ixlevia.checker

internal val IgnoreSuccessAction: suspend (Any?) -> Unit = {}
