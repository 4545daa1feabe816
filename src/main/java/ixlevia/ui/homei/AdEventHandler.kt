/*
 * Maps each AdState reported by a rewarded ad onto MainFragment in the same way as
 * AdEventDispatcher. Loading is raised only for AdIdle, a failure shows a retry message, and
 * AdInteracted hides the button row, saves the reward and restarts the countdown. It relies on a
 * non-null binding and a MainYashaActivity host.
 */
package ixlevia.ui.homei

import android.view.View
import senso.vpn.android.R
import ixlevia.ad.AdState
import ixlevia.checker.NativeHasher

internal class AdEventHandler(
    private val startTime: Long,
    private val fragment: MainFragment,
) : Function1<AdState, Unit> {

    override fun invoke(p1: AdState) {
        when (p1) {
            AdState.AdLoaded -> {
                fragment.viewModel.updateLoading(false)
            }

            AdState.AdDismissed -> {}
            AdState.AdFailed -> {
                fragment.viewModel.updateLoading(false)
                (fragment.activity as MainYashaActivity).showMessage(fragment.getString(R.string.not_available_please_try_later))
            }

            AdState.AdShowed -> {
                fragment.viewModel.updateLoading(false)
            }

            AdState.AdInteracted -> {
                fragment.binding!!.buttonLayout.visibility = View.INVISIBLE
                fragment.viewModel.updateLoading(false)
                (fragment.activity as MainYashaActivity).showMessage(fragment.getString(R.string.time_added_successfully))

                // reward: 20 minutes of extra time
                fragment.preferencesManager.setExtraTime(1_200_000L)

                val stopTime: Long = System.currentTimeMillis()
                val usedTime: Long = stopTime - startTime
                // When rewardAccept is true, the base is NativeHasher.a applied to the current
                // config's endTime, or to null when there is no config. Otherwise it is the
                // activate string read as a Long.
                val oldTime: Long =
                    if (fragment.preferencesManager.rewardAccept == true)
                        NativeHasher.a(fragment.currentConfig()?.endTime)
                    else fragment.getString(R.string.activate)
                        .toLong()
                if (startTime > 0) {
                    // The remaining time loses the milliseconds elapsed since startTime and gains
                    // the reward. For example, 300000 - 60000 + 1200000 = 1440000. When startTime
                    // is not positive, the countdown and button stay untouched.
                    val newTime = oldTime - usedTime + 1_200_000
                    fragment.startCountdown(newTime)
                    fragment.updateAddTimeButton(false)
                }
            }

            AdState.AdIdle -> {
                fragment.viewModel.updateLoading(true)
            }

            AdState.AdLoading -> {
                fragment.viewModel.updateLoading(false)
            }
        }
    }
}
