package ixlevia.ui.homei

/**
 * No-op callback for places that require an action.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
