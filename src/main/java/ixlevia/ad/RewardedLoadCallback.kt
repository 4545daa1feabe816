/*
 * Handles the outcome of a RewardedAd load started by loadAd with rewarded set to true. On success
 * it stores the ad on the manager, gives it a RewardedContentCallback, reports the load through
 * the repository and shows the ad at once. On failure the state moves to AdFailed and the load
 * error is reported. Reports use the placement name unchanged.
 */
package ixlevia.ad

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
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
 * Rewarded ad load callback.
 */
class RewardedLoadCallback(
	private val adManager: RewardedAdManager,
	private val scope: CoroutineScope,
	private val session: V2rayConfig?,
	private val placement: String,
	private val repo: ConfigRepositoryBase,
	private val activity: Activity
) : RewardedAdLoadCallback() {

	override fun onAdLoaded(ad: RewardedAd) {
		// Skipped after destroy() so that a late load neither stores nor shows an ad.
		if (adManager.destroyed) return

		adManager.rewardedAd = ad
		adManager.adState.postValue(AdState.AdLoaded)
		adManager.stateCallback(AdState.AdLoaded)

		// Attaching before showAd lets the show, impression and dismiss events reach the manager.
		adManager.rewardedAd?.fullScreenContentCallback = RewardedContentCallback(adManager)

		// Report success
		try {
			scope.launch {
				repo.reportError(
					AdLogEntry(
						true,
						session?.label.toString(),
						AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
						session?.name.toString(),
						"",
						DeviceInfo.getDeviceName(),
						placement
					)
				).collect()
			}
		} catch (e: Exception) { /* Best effort */ }

		// Show immediately
		if (adManager.rewardedAd != null || adManager.rewardedInterstitialAd != null) {
			// Since rewardedAd was just set, showAd shows this ad rather than any stored
			// interstitial.
			adManager.showAd(activity)
		}
	}

	override fun onAdFailedToLoad(adError: LoadAdError) {
		// A load that fails after destroy() is dropped like a late load.
		if (adManager.destroyed) return
		adManager.rewardedAd = null
		adManager.adState.postValue(AdState.AdFailed)
		adManager.stateCallback(AdState.AdFailed)

		// Report failure
		scope.launch {
			// The failure report sends adError.toString() as its error text with a false success
			// flag.
			repo.reportError(
				AdLogEntry(
					false,
					session?.label.toString(),
					AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
					session?.name.toString(),
					adError.toString(),
					DeviceInfo.getDeviceName(),
					placement
				)
			).collect()
		}
	}
}
