/*
 * Loads a portrait app open ad, which AppOpenLoadCallback shows as soon as it arrives; that
 * callback fills appOpenAd and clears loading. All loader instances share the companion state
 * LiveData, and both the load callback and the content callback post to it.
 */
package ixlevia.ad

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainYashaActivity

class AppOpenAdLoader(private val context: Context, private val preferences: PreferencesStorage) {
    var appOpenAd: AppOpenAd? = null
    var loading = false

    fun loadAd(activity: Activity, adUnitId: String) {
        // Initialization is requested on every call, even when ads then turn out to be off.
        MobileAds.initialize(activity, AdInitializationListener())

        // The config that has just arrived, as the main screen reads it; else the stored one.
        val config = (activity as? MainYashaActivity)?.viewModel?.accountLive?.value?.android ?: preferences.getConfig()
        // When ads are off, AdDismissed is posted, the same state a closed ad gives, rather than
        // AdFailed.
        if (config != null && config.adsEnabled == false) {
            state.postValue(AdState.AdDismissed)
            return
        }

        // Both guards return without posting any state; loading is cleared only by
        // AppOpenLoadCallback.
        if (loading) {
            return
        }
        if (appOpenAd != null) {
            return
        }

        loading = true

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            AppOpenLoadCallback(this, activity)
        )
    }

    companion object {
        /**
         * One LiveData for the whole class, so an observer sees results from every loader
         * instance.
         */
        val state = MutableLiveData<AdState>()
    }
}
