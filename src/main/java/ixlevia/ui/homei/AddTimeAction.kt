/*
 * Handles the add-time action. It first checks the value NativeHasher.a returns for the stored
 * currentTime, then loads one ad whose type comes from the current config. A zero value resets
 * currentTime and extra time to 0, shows a message and loads nothing. Otherwise loading is shown,
 * showDelayedNotAvailable is launched in viewModelScope, MobileAds is initialized, and an ad
 * manager is created and given a state callback. App-open states go to AdEventHandler and
 * interstitial states go to AdEventDispatcher. The inline rewarded callback grants 20 extra
 * minutes and restarts the countdown.
 */
package ixlevia.ui.homei

import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import senso.vpn.android.R
import ixlevia.ad.AdInitializationListener
import ixlevia.ad.AdState
import ixlevia.ad.AppOpenAdCoordinator
import ixlevia.ad.InterstitialAdManager
import ixlevia.ad.RewardedAdManager
import ixlevia.checker.NativeHasher

internal class AddTimeAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        // The value serves both as the gate (0 means unavailable) and, in the rewarded path, as a
        // millisecond start time subtracted from System.currentTimeMillis().
        val appOpenClickTime = NativeHasher.a(fragment.preferencesManager.currentTime)
        if (appOpenClickTime == 0L) {

            (fragment.activity as MainYashaActivity).showMessage("Not available! please try later.")
            fragment.preferencesManager.currentTime = 0L
            fragment.preferencesManager.setExtraTime(0L)
            fragment.logEvent("btnAddTime")
        } else {
            fragment.viewModel.updateLoading(true)

            // Launched, not awaited, so it runs alongside the ad load below.
            fragment.viewModel.viewModelScope.launch { fragment.showDelayedNotAvailable() }

            // With no activity, no ad is loaded and the loading state set above stays on.
            fragment.activity?.let { it ->
                MobileAds.initialize(it, AdInitializationListener())
                // A null adUnit makes each branch fall back to its own string resource.
                val adUnit = fragment.currentConfig()?.adUnitId
                // A missing config or a null adType selects the rewarded path.
                val currentType = fragment.currentConfig()?.adType ?: fragment.getString(R.string.rewarded)

                // The three checks are independent ifs compared against string resources; a type
                // matching none of them loads no ad.
                if (currentType == fragment.getString(R.string.appopen)) {
                    val appOpenAdCoordinator = AppOpenAdCoordinator(it, fragment.preferencesManager)
                    appOpenAdCoordinator.loadAd(adUnit ?: fragment.getString(R.string.app_open_addtime_id)
                        , it, fragment.viewModel.configSource, fragment.preferencesManager.connectedConfig
                        , scope = fragment.viewModel.viewModelScope)


                    appOpenAdCoordinator.stateCallback = AdEventHandler(appOpenClickTime, fragment)
                }
                if (currentType == fragment.getString(R.string.interstitial)) {
                    val interstitialAdManager = InterstitialAdManager(it, fragment.preferencesManager)

                    interstitialAdManager.loadAd(
                        adUnit ?: fragment.getString(R.string.interstitial_addtime_id),
                        activity = it,
                        configRepository = fragment.viewModel.configSource,
                        config = fragment.preferencesManager.connectedConfig,
                        placement = "4- connected",
                        scope = fragment.viewModel.viewModelScope
                    )

                    interstitialAdManager.stateCallback = AdEventDispatcher(appOpenClickTime, fragment)
                }
                if (currentType == fragment.getString(R.string.rewarded)) {
                    val rewardedAdManager = RewardedAdManager(
                        it, fragment.preferencesManager
                    )
                    rewardedAdManager.loadAd(
                        adUnit ?: fragment.getString(R.string.reward_addtime_id),
                        activity = it,
                        configRepository = fragment.viewModel.configSource,
                        session = fragment.preferencesManager.connectedConfig,
                        placement = "1- connected app open",
                        scope = fragment.viewModel.viewModelScope
                        ,true
                    )
                    // Loading is cleared on failure, show, load and AdLoading, turned back on for
                    // AdIdle, and left unchanged on dismissal.
                    rewardedAdManager.stateCallback = { s ->
                            when (s) {
                                AdState.AdFailed -> {
                                    fragment.viewModel.updateLoading(false)
                                    (fragment.activity as MainYashaActivity).showMessage(fragment.getString(R.string.not_available_please_try_later))
                                }
                                AdState.AdShowed -> {
                                    fragment.viewModel.updateLoading(false)
                                }
                                AdState.AdDismissed -> {
                                }
                                AdState.AdLoaded -> {
                                    fragment.viewModel.updateLoading(false)
                                }
                                AdState.AdLoading -> {
                                    fragment.viewModel.updateLoading(false)
                                }
                                AdState.AdIdle -> {
                                    fragment.viewModel.updateLoading(true)
                                }
                                AdState.AdInteracted -> {
                                    // binding!! throws if the fragment's view binding is null;
                                    // INVISIBLE hides the layout but keeps its space.
                                    fragment.binding!!.buttonLayout.visibility = View.INVISIBLE
                                    fragment.viewModel.updateLoading(false)
                                    (fragment.activity as MainYashaActivity).showMessage(fragment.getString(R.string.time_added_successfully))
                                    // reward: 20 minutes of extra time
                                    fragment.preferencesManager.setExtraTime(20 * 60 * 1000L)
                                    val current = System.currentTimeMillis()
                                    val timeDifference = current - appOpenClickTime
                                    // A null rewardAccept counts as false; the R.string.activate
                                    // text must parse as a Long, or toLong() throws
                                    // NumberFormatException.
                                    val endDate = if (fragment.preferencesManager.rewardAccept == true) {
                                        NativeHasher.a(fragment.currentConfig()?.endTime)
                                    } else {
                                        fragment.getString(R.string.activate).toLong()
                                    }

                                    // The 20 minutes are already stored by setExtraTime, but the
                                    // countdown restarts only for a positive click time. Example:
                                    // endDate 600000 with the click 30000 ms ago gives 600000 -
                                    // 30000 + 1200000 = 1770000 ms.
                                    if (appOpenClickTime>0) {
                                        fragment.startCountdown(endDate - timeDifference + 20 * 60 * 1000)
                                        fragment.updateAddTimeButton(false)
                                    }
                                }
                            }
                    }

                }

            }
        }
    }
}
