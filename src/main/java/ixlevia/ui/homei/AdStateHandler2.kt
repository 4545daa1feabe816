/*
 * Handles ad state callbacks for MainFragment. Only AdFailed and AdInteracted do anything, and
 * both run the same steps apart from the rewardEarned value. When wasConnected is not true, the
 * fragment's progress is hidden. Loading then ends if configs are already loaded; otherwise an "ad
 * loading" log is reported. When wasConnected is true, the fragment's adTimer is cancelled and
 * cleared. Connection then continues either through onConnected with the captured connectedState
 * or through startConnection("").
 */
package ixlevia.ui.homei

import ixlevia.ad.AdState

internal class AdStateHandler2(
    private val wasConnected: Boolean?,
    private val fragment: MainFragment,
    private val showAd: Boolean?,
    private val connectedState: MainViewModel.ConnectionState.Connected,
) : Function1<AdState, Unit> {
    override fun invoke(p1: AdState) {
        when (p1) {
            AdState.AdFailed -> {
                // A null wasConnected takes this branch, just as false does.
                if (wasConnected != true) {
                    fragment.viewModel.setProgress(false)
                    // This differs from the AdInteracted branch, which sets rewardEarned to true. Only
                    // this branch clears the fragment's rewardEarned flag.
                    fragment.rewardEarned = false
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.updateLoading(false)
                    } else {
                        fragment.viewModel.reportLog("ad loading", isCallback = true)
                    }

                } else {
                    fragment.adTimer?.cancel()
                    fragment.adTimer = null
                    // A null showAd counts as false, so only an explicit true goes to
                    // startConnection.
                    if (showAd != true) {
                        fragment.onConnected(connectedState)
                    } else {
                        fragment.startConnection("")
                    }
                }
            }
            // These states, like AdShowed and AdLoading below, leave the fragment untouched.
            AdState.AdDismissed, AdState.AdLoaded, AdState.AdIdle -> {
            }
            AdState.AdInteracted -> {
                if (wasConnected != true) {
                    fragment.viewModel.setProgress(false)
                    fragment.rewardEarned = true
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.updateLoading(false)
                    } else {
                        fragment.viewModel.reportLog("ad loading", isCallback = true)
                    }

                } else {
                    fragment.adTimer?.cancel()
                    fragment.adTimer = null
                    if (showAd != true) {
                        fragment.onConnected(connectedState)
                    } else {
                        fragment.startConnection("")
                    }
                }
            }
            AdState.AdShowed -> {
            }
            AdState.AdLoading -> {
            }
            else -> {
            }
        }
    }
}
