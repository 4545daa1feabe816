package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import auth.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success

/**
 * Only a success matters: it posts the login response and then starts the connect step.
 */
class LoginResultCollector(private val model: MainViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val viewModel = this.model
        when (value) {
            is Success<*> -> {
                // Assumes the success data is a LoginResponse; another type throws a cast
                // exception.
                val response = value.data as LoginResponse
                viewModel.eventMutable.postValue(response)
                val viewModelScope = viewModel.viewModelScope
                // The connect coroutine runs in the view model scope, so it outlives this
                // collector and its errors go to ModelExceptionHandler.
                viewModelScope.launch(ModelExceptionHandler(viewModel)) {
                    viewModel.loadConfigs(false)
                }
            }

            is LoadState -> {

            }
            is ErrorResult -> {

            }
        }
    }
}
