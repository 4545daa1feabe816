package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Result2
import ixlevia.network.base.Success

internal object ResultCollector2 : FlowCollector<Result2<Unit>> {
    /**
     * Every result kind, including errors, is accepted and ignored.
     */
    override suspend fun emit(value: Result2<Unit>) {
        when (value) {
            is LoadState -> {}
            is Success -> {}
            is ErrorResult -> {}
        }
    }
}
