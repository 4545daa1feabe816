package ixlevia.ui.homei

internal suspend fun getUserUsage(viewModel: MainViewModel) {
    // Each ping result is handed to UsageResultCollector as it arrives.
    viewModel.configRepository.getPing()
        .collect(`UsageResultCollector`<Any?>(viewModel))
}
