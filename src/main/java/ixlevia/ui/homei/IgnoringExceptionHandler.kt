/*
 * A coroutine exception handler that drops every uncaught exception: handleException returns Unit,
 * so the failure of a coroutine using it goes nowhere.
 */
package ixlevia.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/** Simple coroutine exception handler that ignores errors. */
class IgnoringExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
