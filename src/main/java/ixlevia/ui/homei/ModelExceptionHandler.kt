/*
 * Handles uncaught exceptions in view model coroutines by first clearing the loading flag, then
 * posting the exception through postError for observers.
 */
package ixlevia.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ModelExceptionHandler(private val model: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        this.model.updateLoading(false)
        this.model.postError(exception)
    }
}
