/*
 * Reacts to a rewarded ad shown around connecting. Only AdFailed and AdInteracted act, and both
 * run the same steps, differing only in the rewardEarned value they set. When loadingFlag is not
 * true, progress is cleared, and then loading is dropped if configs are loaded or a log is
 * reported if they are not. When loadingFlag is true, the pending adTimer is cancelled and the
 * connection resumes through onConnected with the captured state, or restarts through
 * startConnection when retryFlag is true.
 */
package ixlevia.ui.homei

import ixlevia.ad.AdState

internal class AdStateHandler(
    private val loadingFlag: Boolean?,
    private val fragment: MainFragment,
    private val retryFlag: Boolean?,
    private val state: MainViewModel.ConnectionState.Connected,
) : Function1<AdState, Unit> {

    override fun invoke(p1: AdState) {
        when (p1) {
            AdState.AdLoaded -> {}
            AdState.AdDismissed -> {}

            AdState.AdFailed -> {
                // A null loadingFlag counts as false here, so it takes this branch.
                if (loadingFlag != true) {
                    fragment.viewModel.setProgress(false)
                    fragment.rewardEarned = false
                    if ((fragment.viewModel.configs.value != null)) {
                        fragment.viewModel.updateLoading(false)
                    } else {
                        fragment.viewModel.reportLog(
                            "ad loading", true
                        )
                    }
                } else {
                    fragment.adTimer?.cancel()
                    fragment.adTimer = null

                    // A null retryFlag also resumes through onConnected.
                    if (retryFlag != true) fragment.onConnected(state)
                    else fragment.startConnection("")
                }
            }

            AdState.AdShowed -> {}
            AdState.AdIdle -> {}
            AdState.AdInteracted -> {
                if (loadingFlag != true) {
                    fragment.viewModel.setProgress(false)
                    fragment.rewardEarned = true
                    if ((fragment.viewModel.configs.value != null)) {
                        fragment.viewModel.updateLoading(false)
                    } else {
                        (fragment.viewModel).reportLog(
                            "ad loading",
                            true
                        )
                    }
                } else {
                    fragment.adTimer?.cancel()
                    fragment.adTimer = null

                    if (retryFlag != true) fragment.onConnected(state)
                    else fragment.startConnection("")
                }
            }

            AdState.AdLoading -> {}
        }
    }
}
