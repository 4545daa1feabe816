package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The config request failed: the servers cached in the database are shown instead.
 */
internal class ReadFromLocalErrorHandler(private val model: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.updateLoading(false)
        // The failed coroutine is finished, so the local read runs in a fresh one on
        // viewModelScope.
        model.viewModelScope.launch { model.readFromLocal() }
    }
}
