/*
 * A coroutine exception handler registered under whatever key the caller supplies; every exception
 * passed to it is dropped.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NoopExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Intentionally do nothing
    }
}
