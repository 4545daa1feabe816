/*
 * Returns the fragment and view model to a fresh, disconnected state. It clears the event log,
 * replaces the rewarded ad manager with a new one, and cancels and drops both timers. It then
 * resets the UI and the attempt tracking, marks the model not ready, and sets the state to
 * Disconnected with the "v2ray" tag.
 */
package ixlevia.ui.homei

import ixlevia.YashaApplication
import ixlevia.ad.RewardedAdManager

internal class ResetSessionAction(
    private val fragment: MainFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.eventLog.value = null
        fragment.viewModel.ipInfo.value = true
        fragment.rewardedAdManager?.adState?.value = null
        fragment.rewardedAdManager?.destroy()
        val preferences = fragment.preferencesManager
        fragment.rewardedAdManager = RewardedAdManager(YashaApplication.application, preferences)
        fragment.adTimer?.cancel()
        fragment.adTimer = null
        fragment.connectTimer?.cancel()
        fragment.connectTimer = null
        MainFragment.resetUi(fragment)
        fragment.attemptCount = 0
        fragment.attemptedConfigs = arrayListOf()
        fragment.viewModel.ready = false
        fragment.viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
        fragment.viewModel.eventLog.value = null
    }
}
