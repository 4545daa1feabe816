/*
 * Coroutine exception handler for the update request. It clears the loading state, records the
 * failure in preferences and posts a generic localized error instead of the exception's text.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import senso.vpn.android.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UpdateErrorHandler(
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.updateLoading(false)
        viewModel.apply {
            // The token becomes "Error_" plus the message, which gives "Error_null" when there is
            // no message, and LAST_UPDATE_DATE is reset to 0.
            preferences.setToken("Error_${exception.message}")
            preferences.putValue(preferences.prefs, "LAST_UPDATE_DATE", 0L)
            postError(Throwable(application.getString(R.string.something_is_wrong_please_try_later)))
        }
    }
}
