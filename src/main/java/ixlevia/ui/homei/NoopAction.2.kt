package ixlevia.ui.homei

/**
 * Callback that does nothing, for places needing a no-argument action.
 */
internal object NoopAction : () -> Unit {
    override fun invoke() {
    }
}
