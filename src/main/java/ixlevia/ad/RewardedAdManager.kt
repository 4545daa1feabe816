package ixlevia.ad

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.CoroutineScope
import app.v2ray.V2rayConfig
import ixlevia.network.repositories.ConfigRepositoryBase
import ixlevia.storage.sharedpreferences.PreferencesStorage

/**
 * Manager for AdMob Rewarded (and RewardedInterstitial) ads.
 *
 * Handles ad lifecycle: load → show → reward/dismiss.
 * Checks SharedPreferences for feature flags before loading.
 * Respects [destroy] to avoid callbacks after lifecycle end.
 */
class RewardedAdManager(
	context: ContextWrapper,
	private val preferenceStore: PreferencesStorage
) {
	/**
	 * Held as a plain Context so the load calls receive the wrapper passed in.
	 */
	private val context: Context = context

	/**
	 * At most one of this and rewardedInterstitialAd is set by the load callbacks; showAd prefers
	 * this one when both are set.
	 */
	var rewardedAd: RewardedAd? = null
	var rewardedInterstitialAd: RewardedInterstitialAd? = null

	/**
	 * Every state change is sent both here and to stateCallback, so observers and the callback see
	 * the same sequence.
	 */
	val adState = MutableLiveData<AdState>()
	var stateCallback: (AdState) -> Unit = { _ -> }

	/**
	 * Checked only in onAdLoaded, so a load that finishes after destroy() is dropped and never
	 * stored or shown.
	 */
	var destroyed = false

	// ─────────────────────────────────────────────────────────────
	// Load
	// ─────────────────────────────────────────────────────────────

	/**
	 * Loads an ad if the feature is enabled.
	 *
	 * @param adUnitId The AdMob Ad Unit ID.
	 * @param activity The activity to show the ad in.
	 * @param configRepository The config repository (for load reporting).
	 * @param session The current V2Ray session.
	 * @param placement The ad placement name.
	 * @param scope CoroutineScope for load reporting.
	 * @param rewarded If true, use RewardedAd. If false, use RewardedInterstitialAd.
	 */
	fun loadAd(
		adUnitId: String,
		activity: Activity,
		configRepository: ConfigRepositoryBase,
		session: V2rayConfig?,
		placement: String,
		scope: CoroutineScope,
		rewarded: Boolean
	) {
		// Reset destroyed flag — safe to reload after destroy() was previously called.
		destroyed = false

		// Check feature flag before loading
		val canLoadAd = preferenceStore.config?.adsEnabled != false
		// Ads count as enabled unless the config exists and says false; a missing config still
		// loads.
		if (!canLoadAd) {
			// Feature disabled — skip ad entirely
			stateCallback(AdState.AdDismissed)
			// Disabled ads report AdDismissed, so callers continue as if the ad had been watched.
			adState.postValue(AdState.AdDismissed)
			return
		}

		// Only a held RewardedAd blocks a new load; a held RewardedInterstitialAd does not, so a
		// second load can start.
		if (rewardedAd != null) {
			// Already loaded
			return
		}

		// Signal intent to load
		stateCallback(AdState.AdIdle)
		// postValue delivers on the main thread later, while stateCallback fires at once on the
		// caller's thread.
		adState.postValue(AdState.AdIdle)

		val adRequest = AdRequest.Builder().build()

		if (rewarded) {
			// The load callback shows the ad as soon as it arrives, so loadAd alone is enough to
			// display it.
			RewardedAd.load(context, adUnitId, adRequest, RewardedLoadCallback(this, scope, session, placement, configRepository, activity))
		} else {
			RewardedInterstitialAd.load(context, adUnitId, adRequest, RewardedInterstitialLoadCallback(this, scope, session, placement, configRepository, activity))
		}
	}

	// ─────────────────────────────────────────────────────────────
	// Show
	// ─────────────────────────────────────────────────────────────

	/**
	 * Shows the loaded ad if available, otherwise signals failure.
	 */
	fun showAd(activity: Activity) {
		if (rewardedAd != null) {
			// The reward is reported as AdInteracted, the watched-ad state the callers act on;
			// closing early without earning sends nothing from here.
			rewardedAd!!.show(activity) { rewardItem ->
				// User earned the reward
				stateCallback(AdState.AdInteracted)
				adState.postValue(AdState.AdInteracted)
			}
		} else if (rewardedInterstitialAd != null) {
			rewardedInterstitialAd!!.show(activity) { rewardItem ->
				// User earned the reward
				stateCallback(AdState.AdInteracted)
				adState.postValue(AdState.AdInteracted)
			}
		} else {
			// No ad available
			stateCallback(AdState.AdFailed)
			// Reached when nothing is loaded, including after destroy() or after dismissal cleared
			// the ad.
			adState.postValue(AdState.AdFailed)
		}
	}

	// ─────────────────────────────────────────────────────────────
	// Lifecycle
	// ─────────────────────────────────────────────────────────────

	/**
	 * Releases ad resources.
	 * After destroy(), loadAd() still works — it resets the flag.
	 */
	fun destroy() {
		destroyed = true
		// Detaching the listeners first keeps late dismiss or failure events from writing state
		// back into this manager.
		rewardedAd?.fullScreenContentCallback = null
		rewardedAd = null
		rewardedInterstitialAd?.fullScreenContentCallback = null
		rewardedInterstitialAd = null
	}

	companion object
}
