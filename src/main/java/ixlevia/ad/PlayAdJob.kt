package ixlevia.ad

import android.app.Activity
import kotlinx.coroutines.delay

/**
 * Helper extension to play the loaded ad on the main thread.
 * Waits briefly, then shows the ad on the UI thread.
 */
suspend fun RewardedAdManager.playAdJob(activity: Activity) {
	// Waits 500 ms before showing, then showAd must run on the UI thread.
	delay(500L)
	activity.runOnUiThread {
		this.showAd(activity)
	}
}
