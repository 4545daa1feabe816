/*
 * Collects the login flow's results: load states toggle the loading flag, a success saves the
 * request and response in preferences and posts the response, and an error posts null plus the
 * error.
 */
package ixlevia.ui.login

import auth.LoginRequest
import auth.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

internal class LoginResultCollector<T>(val loginViewModel: LoginViewModel, val requestToSave: LoginRequest?) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as NetworkResult<*>
        if (result is LoadState) { // This is to show progress bar
            // Loading is true only for LoadState.Loading; any other LoadState turns it off.
            loginViewModel.updateLoading(result is LoadState.Loading)
        } else if (result is Success<*>) {
            with(result.data as LoginResponse) {
                loginViewModel.preferences.apply {
                    // The request is stored under "login_request" before the response is posted to
                    // the state.
                    putValue(encrypted, "login_request", requestToSave)
                    setLogin(this@with)
                }
                loginViewModel.mutableState.postValue(this@with)
            }
        } else if (result is ErrorResult) {// Login failed
            val error: Throwable = result.errorData
            // Null is posted before the error so the result resets first.
            loginViewModel.mutableState.postValue(null)
            loginViewModel.postError(error)
        }
    }
}
