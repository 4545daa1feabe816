/*
 * Receives the result of an app open ad load for the coordinator. Either outcome stores or clears
 * the ad, publishes the state to both the state holder and stateCallback, and resets the
 * coordinator's loading flag. On success it attaches AppOpenFullScreenCallback and shows the ad at
 * once on the given activity. Each outcome also sends an AdLogEntry through the repository in the
 * given coroutine scope and collects the returned flow.
 */
package ixlevia.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import analytics.AdLogEntry
import app.v2ray.V2rayConfig
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo
import ixlevia.network.repositories.ConfigRepositoryBase

class AppOpenLoadListener(
    private val manager: AppOpenAdCoordinator,
    private val scope: CoroutineScope,
    private val session: V2rayConfig?,
    private val repository: ConfigRepositoryBase,
    activity: FragmentActivity
) : AppOpenAd.AppOpenAdLoadCallback() {
    private val activity: Activity = activity
    /**
     * Sent as the type field of every AdLogEntry from this listener, for both success and failure.
     */
    private val stage = "4- connected"

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.appOpenAd = null
        manager.state.value = AdState.AdFailed
        manager.stateCallback(AdState.AdFailed)
        // Cleared after the state is published, so a callback that checks loading still sees the
        // load as running.
        manager.loading = false

        // Launched, not awaited, so the load callback returns before the report ends; with no
        // session, the label and name become the text "null" through toString.
        scope.launch {
            repository.reportError(
                AdLogEntry(
                    false,
                    session?.label.toString(),
                    AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
                    session?.name.toString(),
                    loadAdError.toString(),
                    DeviceInfo.getDeviceName(),
                    stage
                )
            ).collect()
        }
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        manager.appOpenAd = appOpenAd
        manager.state.value = AdState.AdLoaded
        manager.stateCallback(AdState.AdLoaded)
        manager.loading = false

        // Attached before show so that the show, impression, click, dismiss and show-failure
        // events of this ad reach the coordinator.
        manager.appOpenAd?.fullScreenContentCallback =
            AppOpenFullScreenCallback(manager)

        try {
            scope.launch {
                repository.reportError(
                    AdLogEntry(
                        true,
                        session?.label.toString(),
                        AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
                        session?.name.toString(),
                        "",
                        DeviceInfo.getDeviceName(),
                        type = stage
                    )
                ).collect()
            }
        } catch (e: Exception) {
        }

        // Shows the ad as soon as it loads, on the activity given at construction.
        manager.appOpenAd?.show(activity)
    }
}
