package ixlevia.ad

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val loader: AppOpenAdLoader,
    private val activity: Activity
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        loader.appOpenAd = ad
        // The loading flag is cleared before showing, so a new load can begin once this ad is
        // released.
        loader.loading = false
        val unitId = ad.adUnitId

        // The content callback is attached before show so that dismiss and failure events clear
        // the loader.
        loader.appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(loader)
        AppOpenAdLoader.state.postValue(AdState.AdLoaded)
        
        loader.appOpenAd?.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.appOpenAd = null
        loader.loading = false
        AppOpenAdLoader.state.postValue(AdState.AdFailed)
    }
}
