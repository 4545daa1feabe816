/*
 * Consumes each item of the update request flow. LoadState items toggle the loading flag. A
 * Success saves the form's email and password as the stored login request and then posts
 * updateSuccess true. An ErrorResult forwards its error data to postError.
 */
package ixlevia.ui.login.updateinfo

import auth.LoginRequest
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

internal class UpdatePassResultCollector(private val viewModel: UpdatePassViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LoadState) {
            viewModel.updateLoading(value is LoadState.Loading)
        } else {
            if (value is Success<*>) {
                value.data as Boolean
                // As register does, the stored login request takes the new email and password.
                viewModel.preferences.putValue(viewModel.preferences.encryptedPrefs, "login_request",
                    LoginRequest(email = viewModel.formState.value?.email, password = viewModel.formState.value?.password, isGoogle = false))
                // postValue works from any thread, so emit need not run on the main thread.
                viewModel.mutableUpdateSuccess.postValue(true)
            } else if (value is ErrorResult) {
                viewModel.postError(value.errorData)
            }
        }
    }

}
