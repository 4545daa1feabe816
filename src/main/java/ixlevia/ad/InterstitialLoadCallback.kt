/*
 * Handles the result of one interstitial load started by InterstitialAdManager. Either outcome
 * clears the manager's loading flag, sets or clears its held ad, announces the state through both
 * the LiveData and stateCallback, and launches a backend log entry in the given scope, tagged with
 * the placement. A loaded ad also gets InterstitialContentCallback and is shown at once on the
 * activity.
 */
package ixlevia.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.v2ray.V2rayConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import analytics.AdLogEntry
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo
import ixlevia.network.repositories.ConfigRepositoryBase

class InterstitialLoadCallback(
    private val manager: InterstitialAdManager,
    private val scope: CoroutineScope,
    private val session: V2rayConfig?,
    private val placement: String,
    private val repository: ConfigRepositoryBase,
    activity: FragmentActivity
) : InterstitialAdLoadCallback() {
    private val activity: Activity = activity

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Clearing loading lets the manager's next loadAd call start a new request.
        manager.loading = false
        manager.interstitialAd = null
        val failedState = AdState.AdFailed
        manager.state.postValue(failedState)
        manager.stateCallback(failedState)
        scope.launch {
            val logEntry = AdLogEntry(
                status = false,
                config = session?.label.toString(),
                userId = AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
                serverName = session?.name.toString(),
                error = error.toString(),
                device = DeviceInfo.getDeviceName(),
                type = placement
            )
            // The report flow is collected so the request runs.
            repository.reportError(logEntry).collect()
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.loading = false
        manager.interstitialAd = ad
        val loadedState = AdState.AdLoaded
        manager.state.postValue(loadedState)
        manager.stateCallback(loadedState)
        // Attached before show, so the manager hears about clicks, showing, impressions, dismissal
        // and show failures.
        manager.interstitialAd?.fullScreenContentCallback = InterstitialContentCallback(manager)
        // The try covers only the launch call itself; a failure inside the launched block goes to
        // the scope, not to this catch.
        try {
            scope.launch {
                val logEntry = AdLogEntry(
                    status = true,
                    config = session?.label.toString(),
                    userId = AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
                    serverName = session?.name.toString(),
                    error = "",
                    device = DeviceInfo.getDeviceName(),
                    type = placement
                )
                repository.reportError(logEntry).collect()
            }
        } catch (e: Exception) {
            // Reporting is best-effort; the ad is shown regardless.
        }
        // Copied into a local val so the null check smart-casts before show.
        val interstitialAd = manager.interstitialAd
        if (interstitialAd != null) {
            interstitialAd.show(activity)
        }
    }
}
