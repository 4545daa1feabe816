/*
 * Handles connection-state updates only while the view model is not ready and has no IP info. The
 * first null state launches a single status check. After that, or for any non-null state, a
 * session that the preferences still mark connected but that is not live is disconnected and its
 * stored state reset.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConnectionStateHandler(private val fragment: MainFragment) : (Boolean?) -> Unit {
    override operator fun invoke(connected: Boolean?) {
        // Stored before the guards, so the fragment keeps the latest state even when nothing else
        // happens.
        fragment.lastConnectedState = connected
        if (!fragment.viewModel.ready && fragment.viewModel.ipInfo.value == null) {

            if (connected == null && !fragment.statusChecked) {
                fragment.statusChecked = true
                fragment.viewModel.viewModelScope.launch {
                    isRunningCoroutine(fragment)
                }
            }
            else {
                val markedConnected =
                        fragment.preferencesManager.isConnected()
                // A session still marked connected that is not connected is torn down. Its timestamps, flag and
                // last config are cleared, so the next run starts fresh.
                if (markedConnected == true && connected != true) {
                    if (fragment.viewModel.ipInfo.value == null && !fragment.viewModel.ready ){
                        // Cleared so a later null state can start the status check again.
                        fragment.statusChecked = false
                        fragment.disconnectVpn()

                        fragment.preferencesManager.setCurrentTime(0)
                        fragment.preferencesManager.setExtraTime(0)
                        fragment.preferencesManager.setIsConnected(false)
                        fragment.preferencesManager.setConnectedConfig(null)
                    }

                }
            }
        }
    }
}
