package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Keyed as CoroutineExceptionHandler, so it replaces any handler already in the context. It fetches
 * the config only with autoSelect and otherwise swallows the exception.
 */
class IpErrorHandler (private val autoSelect:Boolean,private val viewModel:MainViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (autoSelect)
            viewModel.fetchConfig("getIpA10", autoConnect = true)
    }
}
