package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReportLogHandler(
    private val force: MainViewModel,
    private val b: Boolean?,
    private val domain: String
) : Function1<String?, Unit> {

    /**
     * An empty or null key skips FCM and check-in and starts the VPN directly.
     */
    override fun invoke(configKey: String?) {
        force.forceRefresh = false

        if (!configKey.isNullOrEmpty()) {
            force.viewModelScope.launch(IgnoringExceptionHandler()) {
                registerFcmCoroutine(force, configKey)
            }
            // With an enabled token the VPN start is left to checkAndRegister; otherwise it starts
            // here.
            if (force.account.value?.android?.requireUserToken == true) {
                force.viewModelScope.launch(LaunchErrorHandler(force)) {
                    checkAndRegister(force, configKey)
                }
            } else {
                val ipb5 = force.preferences.getTokenT()
                force.startVpn(domain, b, ipb5.toString())
            }
            // Stored after both branches so later steps can reuse the key.
            force.pendingConfigKey = configKey
        } else {
            val ipb5 = force.preferences.getTokenT()
            force.startVpn(domain, b, ipb5.toString())
        }
    }
}

/**
 * With a user token required, the VPN is started with the push token in place of the stored
 * token, as a received base URL is in receiveBaseUrl.
 */
private fun checkAndRegister(model: MainViewModel, configKey: String) {
    model.startVpn(model.lastLog, model.forceRefresh, configKey)
}
