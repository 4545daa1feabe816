package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback given the config key; log and isCallback are passed on to startVpn unchanged.
 */
internal class ReportLogHandler(
    private val viewModel: MainViewModel,
    private val isCallback: Boolean?,
    private val log: String
) : Function1<String?, Unit> {

    /**
     * An empty or null key skips FCM and check-in and starts the VPN directly.
     */
    override fun invoke(configKey: String?) {
        // Reset before either branch, so checkAndRegister reads forceRefresh after this reset.
        viewModel.forceRefresh = false

        if (!configKey.isNullOrEmpty()) {
            // Failures in FCM registration are swallowed by this handler and do not stop the VPN
            // start below.
            viewModel.viewModelScope.launch(IgnoringExceptionHandler()) {
                registerFcmCoroutine(viewModel, configKey)
            }
            // With an enabled token the VPN start is left to checkAndRegister; otherwise it starts
            // here.
            if (viewModel.account.value?.android?.requireUserToken == true) {
                viewModel.viewModelScope.launch(LaunchErrorHandler(viewModel)) {
                    checkAndRegister(viewModel, configKey)
                }
            } else {
                viewModel.startVpn(log, isCallback, viewModel.preferences.getTokenT().toString())
            }
            // Stored after both branches so later steps can reuse the key.
            viewModel.pendingConfigKey = configKey
        } else {
            viewModel.startVpn(log, isCallback, viewModel.preferences.getTokenT().toString())
        }
    }
}

/**
 * With a user token required, the VPN is started with the push token in place of the stored
 * token, as a received base URL is in receiveBaseUrl.
 */
private fun checkAndRegister(model: MainViewModel, configKey: String) {
    // Uses the view model's lastLog, not the log the handler was built with.
    model.startVpn(model.lastLog, model.forceRefresh, configKey)
}
