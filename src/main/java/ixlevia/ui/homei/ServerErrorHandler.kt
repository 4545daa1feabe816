/*
 * Coroutine exception handler for server requests. It records the error, asks the view model to
 * retry, turns off loading unless auto-start is on, publishes the exception on errorEvents and
 * clears the firstLaunch and starting flags.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import ixlevia.checker.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ServerErrorHandler(private val viewModel : MainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        CrashReporter.recordError(Throwable("GET Server Error=>"+exception.message))
        MainViewModel.retryConnect(viewModel)
        // If autoStart is null or true, loading is left as it is.
        if(viewModel.autoStart.value == false){
            viewModel.updateLoading(false)
        }
        viewModel.errorEvents.setValue(exception)
        viewModel.firstLaunch = false
        viewModel.starting = false
    }

}
