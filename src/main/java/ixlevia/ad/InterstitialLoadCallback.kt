package ixlevia.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.v2ray.V2rayConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import report.AdLogEntry
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo
import ixlevia.network.repositories.ConfigRepositoryBase

class InterstitialLoadCallback(
    private val manager: InterstitialAdManager,
    private val scope: CoroutineScope,
    private val session: V2rayConfig?,
    private val adUnitId: String,
    private val repository: ConfigRepositoryBase,
    activity: FragmentActivity
) : InterstitialAdLoadCallback() {
    private val activity: Activity = activity

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.interstitialAd = null
        val failedState = AdState.AdFailed
        manager.state.i(failedState)
        manager.stateCallback(failedState)
        // The failure report runs asynchronously after the state is already published, so
        // observers are never held up by the network call.
        scope.launch {
            val logEntry = AdLogEntry(
                status = false,
                sessionLabel = session?.label.toString(),
                keys = AdCryptoHelper.getAndroidIdToken(YashaApplication.Companion.getApplication()),
                errorMessage = session?.getName().toString(),
                message = error.toString(),
                deviceInfo = DeviceInfo.deviceName.toString(),
                bannerId = adUnitId
            )
            // The result of reportError is handed to a.m.
            lh.a0_2.m(repository.reportError(logEntry))
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
        val loadedState = AdState.AdLoaded
        // AdLoaded is published before the content callback is attached and before show, so
        // observers see it first.
        manager.state.i(loadedState)
        manager.stateCallback(loadedState)
        val adManager = manager.interstitialAd
        adManager?.fullScreenContentCallback = InterstitialContentCallback(manager)
        // This catch only covers errors thrown while launching. Exceptions inside the coroutine go
        // to the scope's handler instead.
        try {
            scope.launch {
                val logEntry = AdLogEntry(
                    status = true,
                    sessionLabel = session?.label.toString(),
                    keys = AdCryptoHelper.getAndroidIdToken(YashaApplication.Companion.getApplication()),
                    errorMessage = session?.getName().toString(),
                    message = "",
                    deviceInfo = DeviceInfo.deviceName.toString(),
                    bannerId = adUnitId
                )
                lh.a0_2.m(repository.reportError(logEntry))
            }
        } catch (e: Exception) {
            // Reporting is best-effort; the ad is shown regardless.
        }
        // The field is read again because a callback may have cleared it, and the null check skips
        // show in that case.
        val interstitialAd = manager.interstitialAd
        if (interstitialAd != null) {
            // The ad is shown on the activity that was captured when the callback was made, which
            // may no longer be in the foreground.
            val adActivity = activity
            interstitialAd.show(adActivity)
        }
    }
}
