package ixlevia.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import ixlevia.checker.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler for server loading. It records the error, retries and clears the start flags.
 */
class ServerErrorHandler(private val v : MainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        CrashReporter.recordError(Throwable("GET Server Error=>"+exception.message))
        MainViewModel.retryConnect(v)
        // Loading stays visible when autoStart is true or null.
        if(v.autoStart.value == false){
            v.updateLoading(false)
        }
        v.errorEvents.setValue(exception)
        // Cleared so later attempts are not treated as a first launch or as already starting.
        v.firstLaunch = false
        v.starting = false
    }

}
