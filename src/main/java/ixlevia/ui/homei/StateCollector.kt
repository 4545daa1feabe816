/*
 * A flow collector that reads each NetworkResult and discards it. Loading and error branches yield
 * the view model, success yields its data, and the final let drops the value so that emit returns
 * Unit.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

/** Consumes Result states (Loading / Error / Success) without acting on them. */
class StateCollector<T : Any>(private val vm: MainViewModel) : FlowCollector<NetworkResult<T>> {
    override suspend fun emit(result: NetworkResult<T>) = when (result) {
        is LoadState -> {
            this@StateCollector.vm
        }
        is ErrorResult -> {
            this@StateCollector.vm
        }
        is Success -> {
            result.data
        }
    }.let { }
}
