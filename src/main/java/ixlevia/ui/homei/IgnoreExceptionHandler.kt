/*
 * A coroutine exception handler registered under the key given to it, which discards every
 * uncaught exception it receives without logging or rethrowing.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IgnoreExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
