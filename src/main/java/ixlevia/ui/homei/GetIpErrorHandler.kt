package ixlevia.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class GetIpErrorHandler(
    private val autoSelect: Boolean,
    private val model: MainViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    /**
     * Errors are swallowed unless autoSelect is set, in which case a config fetch is requested
     * instead.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (autoSelect) model.fetchConfig(
            "getIpD1", true
        )
    }
}
