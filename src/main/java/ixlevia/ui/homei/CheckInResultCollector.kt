package ixlevia.ui.homei

import entity.checkin.CheckInResult
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

/**
 * Collects a flow of NetworkResult values; only a Success carrying a CheckInResult reaches the view
 * model.
 */
internal class CheckInResultCollector<T>(
    private val viewModel: MainViewModel
) : FlowCollector<T> {
    /**
     * Loading and error results leave statusEvents untouched; only a successful check-in updates
     * it.
     */
    override suspend fun emit(value: T) {
        // Every emitted value must be a NetworkResult, otherwise the cast throws.
        when (val realValue = value as NetworkResult<*>) {
            is LoadState -> { }
            is Success -> {
                // Success data must be a CheckInResult; other payload types throw here.
                val checkInResult = realValue.data as CheckInResult
                // Each success replaces the previous value, so observers see the latest check-in.
                viewModel.statusEvents.setValue(checkInResult)
            }
            is ErrorResult -> { }
        }
    }
}
