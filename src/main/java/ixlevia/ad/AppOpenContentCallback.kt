/*
 * Clears the loader's held ad once it closes or fails to show, so the next loadAd may request
 * another, and posts AdDismissed to the shared state in both cases.
 */
package ixlevia.ad

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AppOpenContentCallback(private val loader: AppOpenAdLoader) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        loader.appOpenAd = null
        AppOpenAdLoader.state.postValue(AdState.AdDismissed)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        loader.appOpenAd = null
        AppOpenAdLoader.state.postValue(AdState.AdDismissed)
    }

    override fun onAdShowedFullScreenContent() {
    }
}
