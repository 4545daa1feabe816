package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

/**
 * This drains a flow without reacting to any result. Values that are not NetworkResult still throw
 * ClassCastException.
 */
object NetworkResultIgnorer : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val result = value as NetworkResult<*>) {
            is LoadState -> {
            }
            is Success<*> -> {

            }
            is ErrorResult -> {

            }
        }
    }
}
