/*
 * Collects a flow and drops every emitted value. LoadState, Success and ErrorResult hit empty
 * branches, and any other value falls through unmatched.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success

internal object DiscardingResultCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is LoadState -> {}
            is Success<*> -> {}
            is ErrorResult -> {}
        }
    }
}
