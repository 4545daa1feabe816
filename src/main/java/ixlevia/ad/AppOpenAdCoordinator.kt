/*
 * Starts an app open ad load unless the stored config turns ads off, and hands the result to
 * AppOpenLoadListener along with the scope, session config, repository and activity. An ads-off
 * refusal reaches callers both through stateCallback and through the state LiveData.
 */
package ixlevia.ad

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import app.v2ray.V2rayConfig
import kotlinx.coroutines.CoroutineScope
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

class AppOpenAdCoordinator(
    activity: FragmentActivity,
    private val preferences: PreferencesStorage
) {

    private val context: Context = activity

    var appOpenAd: AppOpenAd? = null

    var loading = false

    /**
     * Runs at once on the caller's thread, while state gets the same value through postValue,
     * which the main thread delivers later; the default ignores every state.
     */
    var stateCallback: (AdState) -> Unit = { _ -> }

    val state = MutableLiveData<AdState>()

    fun loadAd(
        adUnitId: String,
        activity: FragmentActivity,
        configRepository: ConfigRepositoryBase,
        config: V2rayConfig?,
        scope: CoroutineScope
    ) {
        val appConfig = preferences.getConfig()

        // Only an explicit false turns ads off; a missing config or a null adsEnabled lets the
        // load go ahead.
        if (appConfig != null && appConfig.adsEnabled == false) {
            stateCallback(AdState.AdFailed)
            state.postValue(AdState.AdFailed)
            return
        }

        // A pending load or a held ad makes the call return without sending any state, so at most
        // one ad is requested at a time.
        if (loading) {
            return
        } else if (appOpenAd != null) {
            return
        } else {
            // Set before the load starts, so a second call made before the listener runs is
            // refused.
            loading = true
            AppOpenAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                AppOpenLoadListener(
                    this,
                    scope,
                    config,
                    configRepository,
                    activity
                )
            )
        }
    }
}
