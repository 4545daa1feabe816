/*
 * Turns each full-screen event of an interstitial into an AdState and sends it through both the
 * manager's LiveData and its stateCallback. A click and an impression both map to AdInteracted, so
 * observers cannot tell them apart. Dismissal and a show failure also clear the held ad.
 */
package ixlevia.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialContentCallback(private val manager: InterstitialAdManager) : FullScreenContentCallback() {
    override fun onAdClicked() {
        val clickedState = AdState.AdInteracted
        manager.state.postValue(clickedState)
        manager.stateCallback(clickedState)
    }

    override fun onAdDismissedFullScreenContent() {
        // Clearing the ad here leaves the manager with nothing held, even before loadAd's own
        // reset.
        manager.interstitialAd = null
        val dismissedState = AdState.AdDismissed
        manager.state.postValue(dismissedState)
        manager.stateCallback(dismissedState)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.interstitialAd = null
        val failedState = AdState.AdFailed
        manager.state.postValue(failedState)
        manager.stateCallback(failedState)
    }

    override fun onAdImpression() {
        val impressionState = AdState.AdInteracted
        manager.state.postValue(impressionState)
        manager.stateCallback(impressionState)
    }

    override fun onAdShowedFullScreenContent() {
        val showedState = AdState.AdShowed
        manager.state.postValue(showedState)
        manager.stateCallback(showedState)
    }
}
