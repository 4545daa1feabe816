/*
 * Coroutine exception handler registered under the standard CoroutineExceptionHandler key. Any
 * uncaught failure in a coroutine that carries it makes the view model retry its connection.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GlobalExceptionHandler(private val model: MainViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Triggers a reconnect of the view model before rethrowing.
        MainViewModel.retryConnect(model)
        throw NullPointerException()
    }
}
