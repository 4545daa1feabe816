/*
 * Routes a result flow. A success launches startupFetch, and an ErrorResult launches retryConnect.
 * Each runs as its own coroutine in the view model's scope, so emit returns at once. Other values
 * are ignored.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.Success

internal class ResultObserver(
    private val viewModel: MainViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> viewModel.viewModelScope.launch { viewModel.startupFetch() }
            is ErrorResult -> viewModel.viewModelScope.launch { MainViewModel.retryConnect(viewModel) }
            else -> Unit
        }
    }
}
