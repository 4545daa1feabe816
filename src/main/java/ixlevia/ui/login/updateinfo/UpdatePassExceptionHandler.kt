/*
 * Routes uncaught coroutine failures to the view model's error channel: installed in a launch
 * context, it hands each thrown exception to postError.
 */
package ixlevia.ui.login.updateinfo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UpdatePassExceptionHandler(private val viewModel: UpdatePassViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.postError(exception)
    }

}
