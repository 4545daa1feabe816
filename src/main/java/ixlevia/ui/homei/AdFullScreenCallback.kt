/*
 * Keeps the fragment's interstitial ad bookkeeping in step with the full-screen ad lifecycle.
 * Dismissal, failure to show and impression each drop the held ad, turn off autoStart and
 * progress, and clear loading when configs are non-empty. Of these, only impression sets isAdShown
 * to true, while the other two set it to false. Showing the content only turns off progress and
 * loading and keeps the ad reference.
 */
package ixlevia.ui.homei

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Callback per eventi full-screen dell'annuncio.
 */
class AdFullScreenCallback(private val fragment: MainFragment) : FullScreenContentCallback() {
    override fun onAdClicked() {
    }

    /**
     * Dismissal resets isAdShown to false even after an impression has set it true.
     */
    override fun onAdDismissedFullScreenContent() {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.viewModel.setProgress(false)
        fragment.viewModel.autoStart.value = false
        // With isNullOrEmpty, a null or empty configs value leaves loading untouched.
        if (!fragment.viewModel.configs.value.isNullOrEmpty()) {
            fragment.viewModel.updateLoading(false)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        fragment.interstitialAd = null
        fragment.isAdShown = false
        fragment.viewModel.autoStart.value = false
        fragment.viewModel.setProgress(false)
        if (!fragment.viewModel.configs.value.isNullOrEmpty()) {
            fragment.viewModel.updateLoading(false)
        }
    }

    /**
     * interstitialAd is dropped on impression too, so a shown ad is never reused; isAdShown records
     * that it was seen.
     */
    override fun onAdImpression() {
        fragment.interstitialAd = null
        fragment.isAdShown = true
        fragment.viewModel.autoStart.value = false
        fragment.viewModel.setProgress(false)
        if (!fragment.viewModel.configs.value.isNullOrEmpty()) {
            fragment.viewModel.updateLoading(false)
        }
    }

    override fun onAdShowedFullScreenContent() {
        fragment.viewModel.setProgress(false)
        if (!fragment.viewModel.configs.value.isNullOrEmpty()) {
            fragment.viewModel.updateLoading(false)
        }
    }
}
