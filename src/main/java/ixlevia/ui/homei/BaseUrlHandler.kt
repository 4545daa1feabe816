/*
 * Receives a base-URL string and passes it on. The activity-level handler reports every result to
 * the crash reporter, stores the URL with double quotes removed, and then launches initWebView in
 * the view model's scope. The fragment-level handler only forwards the value, null included, to
 * receiveBaseUrl inside a coroutine.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ixlevia.checker.CrashReporter
import ixlevia.checker.NetworkUtils

/** Handles the base-url result: reports it, stores the URL and boots the WebView flow. */
class BaseUrlHandler(private val activity: MainYashaActivity) : (String?) -> Unit {
    override fun invoke(url: String?) {
                // Null or empty input is reported as an error and stops here, so no URL is stored
                // and the WebView is not started.
                if (url.isNullOrEmpty()) {
                    CrashReporter.recordError(Throwable("Get-Base-URl-ERROR"))
                    return
                }
                CrashReporter.recordError(
                    Throwable("Get-Base-URl-t=> official==>" + url + " isp=> " + NetworkUtils.describeNetwork(activity, activity.preferenceManager))
                )
                // Quotes are removed before this check. For example, the input "\"\"" passes the
                // null/empty test above, becomes empty here and is not stored, but the WebView is
                // still started below.
                if (url.replace("\"", "")
                        .isNotEmpty() && url.replace("\"", "") != ""
                ) {
                    activity.preferenceManager.setBaseUrl(url.replace("\"", ""))
                }
                activity.viewModel.viewModelScope.launch {
                    initWebView(activity)
                }
    }
}

class FragmentBaseUrlHandler(private val fragment: MainFragment) : (String?) -> Unit {
    override fun invoke(baseUrl: String?) {
        fragment.viewModel.viewModelScope.launch { receiveBaseUrl(baseUrl, fragment) }
    }
}
