package ixlevia.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Errors from the IP request are swallowed; with autoSelect the config is fetched (tagged "getIpM1").
 */
class InternalIpErrorHandler(private val autoSelect: Boolean, private val model: MainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (autoSelect) {
            this.model.fetchConfig("getIpM1", true)
        }
    }
}
