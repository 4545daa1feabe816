/*
 * Coroutine exception handler for login jobs: an uncaught exception posts null to the login state
 * and hands the exception to postError, the same steps as an ErrorResult.
 */
package ixlevia.ui.login

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoginExceptionHandler(val loginViewModel: LoginViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        loginViewModel.mutableState.postValue(null)
        loginViewModel.postError(exception)
    }
}
