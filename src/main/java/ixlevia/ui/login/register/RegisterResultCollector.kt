/*
 * Consumes the register call's result stream. Load states switch the view model's loading flag. A
 * success marks registration as done and stores the login response along with the entered email
 * and password. An error result is posted as an error, and any other value is ignored.
 */
package ixlevia.ui.login.register

import auth.LoginRequest
import auth.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

class RegisterResultCollector(
    private val viewModel: RegisterViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is LoadState -> viewModel.updateLoading(value is LoadState.Loading)

            is Success<*> -> {
                // If the payload is not a LoginResponse, this cast throws, and the failure reaches
                // RegisterExceptionHandler through the coroutine that collects.
                val response = value.data as LoginResponse
                viewModel.mutableRegisterSuccess.value = true
                viewModel.preferences.setLogin(response.copy())
                // The email and password are read from the form as it is now, not from the request
                // that was sent.
                val loginRequest = LoginRequest(
                    email = viewModel.formState.value?.email,
                    password = viewModel.formState.value?.password,
                    isGoogle = false
                )
                viewModel.preferences.putValue(
                    viewModel.preferences.encryptedPrefs,
                    "login_request",
                    loginRequest
                )
            }

            is ErrorResult -> viewModel.postError(value.errorData)
        }
    }
}
