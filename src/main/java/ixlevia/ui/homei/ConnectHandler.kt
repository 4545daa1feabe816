package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConnectHandler(
    private val force: MainViewModel,
    private val b: Boolean?,
    private val domain: String?
) : Function1<String?, Unit> {

    /**
     * An empty or null key skips FCM and check-in and starts the VPN directly.
     */
    override fun invoke(configKey: String?) {
        force.forceRefresh = false

        if (!configKey.isNullOrEmpty()) {
            force.viewModelScope.launch(EmptyErrorHandler()) {
                registerFcm(force, configKey)
            }
            // With an enabled token the VPN start is left to checkAndRegister; otherwise it starts
            // here.
            if (force.account.value?.getTkn()?.isEnabled() == true) {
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
