/*
 * Turns the full-screen events of a shown rewarded ad into AdState updates on the manager, posting
 * each to both adState and stateCallback; dismissal and a failed show also clear rewardedAd, so a
 * later loadAd call gets past its already-loaded check and loads again.
 */
package ixlevia.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedContentCallback(private val adManager: RewardedAdManager) : FullScreenContentCallback() {
	override fun onAdDismissedFullScreenContent() {
		adManager.rewardedAd = null
	}

	override fun onAdFailedToShowFullScreenContent(adError: AdError) {
		adManager.rewardedAd = null
		adManager.adState.postValue(AdState.AdFailed)
		adManager.stateCallback(AdState.AdFailed)
	}

	override fun onAdShowedFullScreenContent() {
		adManager.adState.postValue(AdState.AdShowed)
		adManager.stateCallback(AdState.AdShowed)
	}

	/**
	 * The impression maps to AdLoading, the same as in RewardedInterstitialContentCallback.
	 */
	override fun onAdImpression() {
		adManager.adState.postValue(AdState.AdLoading)
		adManager.stateCallback(AdState.AdLoading)
	}

	override fun onAdClicked() {
		adManager.stateCallback(AdState.AdInteracted)
		adManager.adState.postValue(AdState.AdInteracted)
	}
}
