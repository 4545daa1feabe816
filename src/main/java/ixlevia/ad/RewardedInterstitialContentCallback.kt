package ixlevia.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Listener for ad full-screen content events (dismiss/show/failure).
 */
class RewardedInterstitialContentCallback(private val adManager: RewardedAdManager) : FullScreenContentCallback() {
	/**
	 * Dismissal only clears the ad; the reward handler in showAd reports the watched ad.
	 */
	override fun onAdDismissedFullScreenContent() {
		adManager.rewardedAd = null
	}

	/**
	 * Each event goes two ways: postValue reaches LiveData observers later on the main thread,
	 * while stateCallback runs at once, so callback listeners hear first.
	 */
	override fun onAdFailedToShowFullScreenContent(adError: AdError) {
		// Only rewardedAd is cleared, even when this listener is attached to a
		// RewardedInterstitialAd.
		adManager.rewardedAd = null
		adManager.adState.postValue(AdState.AdFailed)
		adManager.stateCallback(AdState.AdFailed)
	}

	override fun onAdShowedFullScreenContent() {
		adManager.adState.postValue(AdState.AdShowed)
		adManager.stateCallback(AdState.AdShowed)
	}

	override fun onAdImpression() {
		// An impression is reported as AdLoading, though it arrives after the ad is on screen.
		adManager.adState.postValue(AdState.AdLoading)
		adManager.stateCallback(AdState.AdLoading)
	}

	/**
	 * Here the callback runs before the value is posted, the reverse of the other events.
	 */
	override fun onAdClicked() {
		adManager.stateCallback(AdState.AdInteracted)
		adManager.adState.postValue(AdState.AdInteracted)
	}
}
