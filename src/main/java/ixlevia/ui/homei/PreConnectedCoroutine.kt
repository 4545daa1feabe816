/*
 * After a 100 ms delay, decides how a Connected state is finished. One path cancels the rewarded
 * ad flow and completes the connection directly; the other hands off to handleConnected. Nothing
 * happens if the fragment has no activity by then.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay
import ixlevia.ad.AdState

internal class PreConnectedCoroutine(
    private val fragment: MainFragment,
    private val isAutoConnect: Boolean?,
    private val state: MainViewModel.ConnectionState.Connected,
) {
    suspend fun run() {
        delay(100)
        val activity = fragment.activity ?: return
        val flag = fragment.currentConfig()?.flag
        // The direct path is taken when the current config's flag is false, a load or pending step
        // is running, or the ad was already interacted with. A null config or null flag falls
        // through to handleConnected.
        if ((flag == false || fragment.isLoading || fragment.isPending || fragment.rewardedAdManager?.adState?.value == AdState.AdInteracted)) {
            fragment.rewardedAdManager?.adState?.value = AdState.AdFailed
            fragment.adTimer?.cancel()
            fragment.adTimer = null
            fragment.isLoading = true
            if (isAutoConnect == true) {
                fragment.showStatusMessage("")
            } else {
                fragment.onConnected(state)
            }
        } else {
            fragment.handleConnected(activity, isAutoConnect, state, null, true)
        }
    }
}
