/*
 * Registers itself under the CoroutineExceptionHandler key, so any coroutine context holding it
 * routes uncaught exceptions to handleException.
 */
package ixlevia.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorHandler
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw NullPointerException()
    }
}
