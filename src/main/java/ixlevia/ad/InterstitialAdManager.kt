/*
 * Requests an interstitial ad unless the stored config turns ads off. It passes the session
 * config, placement, repository and scope to InterstitialLoadCallback, which shows the ad once it
 * loads and reports the outcome. Each state reaches callers two ways: at once through
 * stateCallback and later through the state LiveData, which gets it by postValue.
 */
package ixlevia.ad

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.v2ray.V2rayConfig
import kotlinx.coroutines.CoroutineScope
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

class InterstitialAdManager(activity: FragmentActivity, private val preferences: PreferencesStorage) {

    private val context: Context = activity

    var interstitialAd: InterstitialAd? = null
    var loading = false

    /**
     * Replace this before calling loadAd to receive states on the thread that raises them; the
     * default ignores them.
     */
    var stateCallback: (AdState) -> Unit = { _ -> }

    val state = MutableLiveData<AdState>()

    fun loadAd(
        adUnitId: String,
        activity: FragmentActivity,
        configRepository: ConfigRepositoryBase,
        config: V2rayConfig?,
        placement: String,
        scope: CoroutineScope
    ) {
        val appConfig = preferences.getConfig()

        // Only an explicit false turns ads off; a null config or a null flag lets the load go
        // ahead.
        if (appConfig != null && appConfig.adsEnabled == false) {
            stateCallback(AdState.AdFailed)
            state.postValue(AdState.AdFailed)
            return
        }
        // A call while a load is pending is dropped, so one load shows one ad. Any held ad is
        // dropped before a fresh load.
        if (loading) {
            return
        }
        // Cleared only by InterstitialLoadCallback, on either success or failure; until then every
        // call returns here.
        loading = true
        if (interstitialAd != null) {
            interstitialAd = null
        }
        val adRequest = AdRequest.Builder().build()
        // The load callback reports its result under placement.
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            InterstitialLoadCallback(
                this,
                scope,
                config,
                placement,
                configRepository,
                activity
            )
        )
    }
}
