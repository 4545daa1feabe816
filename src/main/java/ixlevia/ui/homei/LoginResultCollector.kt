package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import auth.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkError
import ixlevia.storage.sharedpreferences.LOGIN_REQUEST
import ixlevia.network.base.Success

/**
 * Only a success matters: it posts the login response and then starts the connect step.
 */
class LoginResultCollector(private val viewModel: MainViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> {
                // Assumes the success data is a LoginResponse; another type throws a cast
                // exception.
                val response = value.data as LoginResponse
                viewModel.eventMutable.postValue(response)
                // The connect coroutine runs in the view model scope, so it outlives this
                // collector and its errors go to ModelExceptionHandler.
                viewModel.viewModelScope.launch(ModelExceptionHandler(viewModel)) {
                    viewModel.loadConfigs(false)
                }
            }

            is LoadState -> {

            }
            is ErrorResult -> {
                // The server refused the stored login: it is dropped, and the activity shows the
                // login form (a failed connection keeps it).
                if (value.errorData is NetworkError.Unauthorized || value.errorData is NetworkError.ResultError) {
                    viewModel.preferences.putValue(viewModel.preferences.encryptedPrefs, LOGIN_REQUEST, null)
                    viewModel.eventMutable.postValue(value.errorData)
                }
            }
        }
    }
}
