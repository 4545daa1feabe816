package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GlobalExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Triggers a reconnect with no argument before rethrowing.
        MainViewModel.retryConnect(null)
        // Throws again from the handler, so the failure reaches the thread's uncaught handler
        // after the retry.
        throw NullPointerException()
    }
}
