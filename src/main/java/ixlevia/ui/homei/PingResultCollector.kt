/*
 * Consumes a ping flow and forwards each successful Boolean to the view model's connectEvents;
 * loading and error results are ignored.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

class PingResultCollector<T>(
    private val viewModel: MainViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only NetworkResult values are expected here; the Boolean payload type is not checked at
        // runtime.
        val result = value as NetworkResult<Boolean>
        when (result) {
            is LoadState -> {}

            is Success -> {
                val data = result.data
                viewModel.connectEvents.setValue(data)
            }

            is ErrorResult -> {

            }
        }
    }
}
