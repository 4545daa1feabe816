package ixlevia.ui.homei

import ixlevia.checker.ViewVisibility

/** Disables the country row and refreshes once the config data is ready. */
class ConfigReadyAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
                    ViewVisibility.hide(fragment.binding!!.currentConfigProgress)
                    fragment.configReady = true
                    // Once config is ready, the country toggle can be neither checked nor tapped.
                    fragment.binding!!.countryInclude.updateButton.isCheckable = false
                    fragment.binding!!.countryInclude.updateButton.isEnabled = false
                    // Fetches the config (tagged "upd") before the state refresh redraws the screen.
                    fragment.viewModel.fetchConfig("upd", true)
                    fragment.refreshUi()
    }
}
