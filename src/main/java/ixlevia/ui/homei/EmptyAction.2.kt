package ixlevia.ui.homei

/**
 * Callback that does nothing when invoked.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
