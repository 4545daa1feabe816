/*
 * Coroutine exception handler that reacts to any uncaught failure by starting a new config fetch,
 * reusing the view model's lastLog as the tag and passing true.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LaunchErrorHandler(
    private val viewModel: MainViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The new coroutine runs in viewModelScope, so a failure there is handled by that scope and
     * not by this handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler cannot suspend, so the config fetch is launched in viewModelScope.
        viewModel.viewModelScope.launch { viewModel.fetchConfig(viewModel.lastLog, true) }
    }
}
