package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import responses.MessageResponse
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.Result
import ixlevia.network.base.Success

/**
 * Success data must be a MessageResponse, or the cast throws. An error stops loading before
 * posting the error, and other results are ignored.
 */
private class NetworkResultCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Success<*> -> {
                viewModel.errorMessageLive.value = value.data as MessageResponse
            }
            is ErrorResult -> {
                val message = value.error
                viewModel.updateLoading(false)
                viewModel.postError(message)
            }
            else -> {}
        }
    }
}
