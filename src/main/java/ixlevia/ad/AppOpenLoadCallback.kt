/*
 * Receives the result of an app open ad load. On success it stores the ad in the loader, attaches
 * AppOpenContentCallback, posts AdLoaded and shows the ad at once on the given activity. On
 * failure it clears the loader and posts AdFailed. Both outcomes are sent to the backend log with
 * a fixed app open type.
 */
package ixlevia.ad

import android.app.Activity
import androidx.lifecycle.viewModelScope
import analytics.AdLogEntry
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo
import ixlevia.ui.homei.MainYashaActivity

class AppOpenLoadCallback(
    private val loader: AppOpenAdLoader,
    private val activity: Activity
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        loader.appOpenAd = ad
        loader.loading = false

        // Attached before show, so a dismissal or a show failure clears appOpenAd.
        loader.appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(loader)
        AppOpenAdLoader.state.postValue(AdState.AdLoaded)
        report(true, "")
        
        loader.appOpenAd?.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.appOpenAd = null
        loader.loading = false
        AppOpenAdLoader.state.postValue(AdState.AdFailed)
        report(false, error.toString())
    }

    /** The load result goes to the backend's ad log, as the other ad callbacks send theirs. */
    private fun report(status: Boolean, error: String) {
        // Nothing is reported when the activity is not MainYashaActivity; with no connected
        // config, label and name become the text "null".
        val viewModel = (activity as? MainYashaActivity)?.viewModel ?: return
        val session = viewModel.preferences.connectedConfig
        // Runs in the view model's scope, so the report is cancelled if that view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.configSource.reportError(
                AdLogEntry(
                    status,
                    session?.label.toString(),
                    AdCryptoHelper.getAndroidIdToken(YashaApplication.application),
                    session?.name.toString(),
                    error,
                    DeviceInfo.getDeviceName(),
                    "0- app open"
                )
            ).collect()
        }
    }
}
