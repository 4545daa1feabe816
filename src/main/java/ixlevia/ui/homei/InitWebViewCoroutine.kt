/*
 * Loads the stored base URL into the activity's web view after a 200 ms delay.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun initWebView(activity: MainYashaActivity) {
    delay(200)
    activity.binding.webView.loadUrl(activity.preferenceManager.getBaseUrl().toString())
}
