package ixlevia.ui.homei

import ixlevia.checker.hide
import ixlevia.network.base.Loading

internal class ConfigLoadingObserver(
    private val fragment: MainFragment
) : (Loading) -> Unit {
    /**
     * Only the Finished state hides the bar; other states leave it as is.
     */
    override fun invoke(state: Loading) {
        if (state is Loading.Finished) {
            // Throws if the binding was cleared, such as after the view is destroyed.
            val bar = fragment.binding!!.pbCurrentConfig
            bar.hide()
        }
    }
}
