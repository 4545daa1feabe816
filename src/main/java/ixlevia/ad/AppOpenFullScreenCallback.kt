/*
 * Relays each full-screen event of a shown app open ad to the coordinator by first writing the new
 * AdState into its state holder and then passing the same state to its stateCallback. Clicks and
 * impressions both report AdInteracted. Dismissal and a failure to show also clear the
 * coordinator's appOpenAd, so the coordinator no longer holds the spent ad.
 */
package ixlevia.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(private val coordinator: AppOpenAdCoordinator) : FullScreenContentCallback() {

    override fun onAdClicked() {
        coordinator.state.value = AdState.AdInteracted
        coordinator.stateCallback(AdState.AdInteracted)
    }

    override fun onAdDismissedFullScreenContent() {
        coordinator.appOpenAd = null
        coordinator.state.value = AdState.AdDismissed
        coordinator.stateCallback(AdState.AdDismissed)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        coordinator.appOpenAd = null
        coordinator.state.value = AdState.AdFailed
        coordinator.stateCallback(AdState.AdFailed)
    }

    override fun onAdImpression() {
        coordinator.state.value = AdState.AdInteracted
        coordinator.stateCallback(AdState.AdInteracted)
    }

    override fun onAdShowedFullScreenContent() {
        coordinator.state.value = AdState.AdShowed
        coordinator.stateCallback(AdState.AdShowed)
    }
}
