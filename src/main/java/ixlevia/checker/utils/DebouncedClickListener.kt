/*
 * Empty interface that both debounced click classes implement through delegation.
 */
package ixlevia.checker.utils

interface DebouncedClickListener {
}
