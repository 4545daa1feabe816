/*
 * Defines a context element registered under the CoroutineExceptionHandler key, so coroutines
 * whose context holds it send uncaught exceptions to handleException.
 */
package ixlevia.checker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler protected constructor() :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        throw NullPointerException()
    }
}
