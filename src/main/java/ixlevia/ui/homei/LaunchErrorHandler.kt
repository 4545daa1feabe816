package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LaunchErrorHandler(
    private val viewModel: MainViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler cannot suspend, so logging is launched in viewModelScope.
        viewModel.viewModelScope.launch { viewModel.fetchLogs(viewModel.lastLog, true) }
    }
}
