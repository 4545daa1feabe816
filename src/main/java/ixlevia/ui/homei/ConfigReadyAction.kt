package ixlevia.ui.homei

import ixlevia.checker.ViewVisibility

/** Disables the country row and refreshes once the config data is ready. */
class ConfigReadyAction(private val f: MainFragment) : () -> Unit {
    override fun invoke() {
                    ViewVisibility.hide(f.binding!!.currentConfigProgress)
                    f.configReady = true
                    // Once config is ready, the country toggle can be neither checked nor tapped.
                    f.binding!!.countryInclude.updateButton.isCheckable = false
                    f.binding!!.countryInclude.updateButton.isEnabled = false
                    // Fetches logs tagged "upd" before the state refresh redraws the screen.
                    f.viewModel.fetchLogs("upd", true)
                    f.refreshUi()
    }
}
