/*
 * Receives the result of a RewardedInterstitialAd load started by loadAd with rewarded set to
 * false. On success it stores the ad on the manager with a content callback, reports the outcome
 * through the repository in the given scope, and shows the ad at once. Reports tag the placement
 * with a "- Interstitial" suffix, so placement "home" is logged as "home- Interstitial".
 */
package ixlevia.ad

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.v2ray.V2rayConfig
import analytics.AdLogEntry
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo
import ixlevia.network.repositories.ConfigRepositoryBase

/**
 * Interstitial ad load callback (used for RewardedInterstitialAd).
 */
class RewardedInterstitialLoadCallback(
	private val adManager: RewardedAdManager,
	private val scope: CoroutineScope,
	private val session: V2rayConfig?,
	private val placement: String,
	private val repo: ConfigRepositoryBase,
	private val activity: Activity
) : RewardedInterstitialAdLoadCallback() {

	override fun onAdLoaded(ad: RewardedInterstitialAd) {
		// A load that completes after destroy() is dropped, so nothing is stored or shown.
		if (adManager.destroyed) return

		adManager.rewardedInterstitialAd = ad
		adManager.adState.postValue(AdState.AdLoaded)
		adManager.stateCallback(AdState.AdLoaded)

		// Attached before showAd so that show, impression, click and failure events update the
		// manager.
		adManager.rewardedInterstitialAd?.fullScreenContentCallback = RewardedInterstitialContentCallback(adManager)

		// Report success
		try {
			scope.launch {
				// Success also goes through reportError: a true first argument and empty error
				// text mark it, and the flow is collected inside the launched coroutine.
				repo.reportError(
					AdLogEntry(
						true,
						session?.label.toString(),
						AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
						session?.name.toString(),
						"",
						DeviceInfo.getDeviceName(),
						"${placement}- Interstitial"
					)
				).collect()
			}
		} catch (e: Exception) { /* Best effort */ }

		// Show immediately
		if (adManager.rewardedAd != null || adManager.rewardedInterstitialAd != null) {
			adManager.showAd(activity)
		}
	}

	override fun onAdFailedToLoad(adError: LoadAdError) {
		if (adManager.destroyed) return

		// Both slots are cleared, so a later showAd call finds no ad and signals AdFailed.
		adManager.rewardedAd = null
		adManager.rewardedInterstitialAd = null
		adManager.adState.postValue(AdState.AdFailed)
		adManager.stateCallback(AdState.AdFailed)

		// Report failure
		scope.launch {
			repo.reportError(
				AdLogEntry(
					false,
					session?.label.toString(),
					AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
					session?.name.toString(),
					adError.toString(),
					DeviceInfo.getDeviceName(),
					"${placement}- Interstitial"
				)
			).collect()
		}
	}
}
