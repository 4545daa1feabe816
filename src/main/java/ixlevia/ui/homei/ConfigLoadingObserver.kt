package ixlevia.ui.homei

import ixlevia.checker.ViewVisibility
import ixlevia.network.base.LoadState

internal class ConfigLoadingObserver(
    private val fragment: MainFragment
) : (LoadState) -> Unit {
    /**
     * Only the Idle state that ends a load hides the bar; other states leave it as is.
     */
    override fun invoke(state: LoadState) {
        if (state is LoadState.Idle) {
            // Throws if the binding was cleared, such as after the view is destroyed.
            val bar = fragment.binding!!.currentConfigProgress
            ViewVisibility.hide(bar)
        }
    }
}
