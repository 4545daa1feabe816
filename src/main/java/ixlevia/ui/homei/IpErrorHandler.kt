package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Keyed as CoroutineExceptionHandler, so it replaces any handler already in the context. It fetches
 * the config only on reconnect and otherwise swallows the exception.
 */
class IpErrorHandler (private val reconnect:Boolean,private val viewModel:MainViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (reconnect)
            viewModel.fetchConfig("getIpA10", autoConnect = true)
    }
}
