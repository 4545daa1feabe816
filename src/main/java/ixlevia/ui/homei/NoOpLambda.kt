/*
 * Callback that does nothing, for callers that require a function.
 */
package ixlevia.ui.homei

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
