package ixlevia.ui.homei

import ixlevia.checker.hide

/** Disables the country row and refreshes once the config data is ready. */
class ConfigReadyAction(private val f: MainFragment) : () -> Unit {
    override fun invoke() {
                    f.binding.pbCurrentConfig.hide()
                    f.configReady = true
                    // Once config is ready, the country toggle can be neither checked nor tapped.
                    f.binding.countryInclude.countryToggle.isCheckable = false
                    f.binding.countryInclude.countryToggle.isEnabled = false
                    // Fetches logs tagged "upd" before the state refresh redraws the screen.
                    f.viewModel.fetchLogs("upd", true)
                    f.refreshState()
    }
}
