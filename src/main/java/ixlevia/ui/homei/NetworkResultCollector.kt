/*
 * Routes network results to the view model. On success, the data's text is wrapped in a Throwable
 * and set as the error message. An error result stops loading and posts its error data, and any
 * other result is ignored.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

private class NetworkResultCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is Success<*> -> {
                viewModel.errorMessageLive.value = Throwable(value.data.toString())
            }
            is ErrorResult -> {
                val message = value.errorData
                viewModel.updateLoading(false)
                viewModel.postError(message)
            }
            else -> {}
        }
    }
}
