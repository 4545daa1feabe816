/*
 * Callback that does nothing, for callers that require a function.
 */
package ixlevia.ui.homei

internal object EmptyAction3 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
