/*
 * Catches uncaught coroutine failures as a CoroutineExceptionHandler, hands each one to the view
 * model's error handling, then logs it with the crash reporter.
 */
package ixlevia.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ixlevia.checker.CrashReporter

/** Reports failures while fetching the configuration. */
class ConfigErrorHandler(
    val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        MainViewModel.handleError(viewModel, exception)
        // The new Throwable carries only the message, so its stack trace starts here, not where
        // the failure happened.
        CrashReporter.recordError(Throwable("GET Config Error=>" + exception.message))
    }
}
