package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Error handler for the IP lookup of connection mode 1
class IpbErrorHandler(
    private val autoSelect: Boolean,
    private val model: MainViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (autoSelect) {
            // The config is fetched under the "getIpb1" tag on failure.
            model.fetchConfig("getIpb1", true)
        }
    }
}
