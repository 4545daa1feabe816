package ixlevia.ui.homei

/**
 * Suspends until the ping flow completes or the coroutine is cancelled.
 */
internal suspend fun getPing(viewModel: MainViewModel) {
    // Each ping result is handed to PingResultCollector as it arrives.
    viewModel.configRepository.getPing()
        .collect(PingResultCollector<Any?>(viewModel))
}
