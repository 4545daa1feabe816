/*
 * Handles the result of loading the interstitial ad for the main fragment. A loaded ad is stored,
 * given a full-screen callback and shown. A failure clears the ad, turns off both loading
 * indicators and, when configs exist, starts the connection without an ad.
 */
package ixlevia.ui.homei

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val fragment: MainFragment,
    private val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        fragment.interstitialAd = null
        fragment.isInterstitialLoaded = false
        fragment.viewModel.setProgress(false)
        fragment.viewModel.updateLoading(false)
        val servers = fragment.viewModel.configs.value
        if (!servers.isNullOrEmpty()) {
            fragment.startConnection()
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        fragment.isInterstitialLoaded = true
        fragment.interstitialAd = interstitialAd
        fragment.viewModel.updateLoading(false)
        // The callback is attached before show, so it is in place when the ad appears.
        fragment.interstitialAd?.fullScreenContentCallback = AdFullScreenCallback(fragment)
        fragment.interstitialAd?.show(activity)
    }
}
