/*
 * Turns any uncaught exception from a coroutine started with this context element into an error
 * posted on the given RegisterViewModel.
 */
package ixlevia.ui.login.register

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RegisterExceptionHandler(
    private val viewModel: RegisterViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.postError(exception)
    }
}
