package ixlevia.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class GetIpErrorHandler(
    private val retryOnError: Boolean,
    private val model: MainViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * Errors are swallowed unless retryOnError is set, in which case a config fetch is requested
     * instead.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (retryOnError) model.fetchConfig(
            "getIpD1", true
        )
    }
}
