/*
 * Turns an uncaught exception in a coroutine it is attached to into a false result plus a posted
 * error on the given reset view model, so the launch needs no try/catch.
 */
package ixlevia.ui.login.forgotpass

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ForgotPasswordExceptionHandler(private val viewModel: ForgotPasswordViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.mutableResult.value = false
        viewModel.postError(exception)
    }
}
