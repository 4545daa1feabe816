package ixlevia.ui.homei

/** Fetches the check-in flow from the repository and collects it with a [CheckInResultCollector]. */
suspend fun collectCheckIn(viewModel: MainViewModel) {
    // The collector receives every emitted result, and this suspends until the flow completes.
    viewModel.configRepository.getIpStatus().collect(CheckInResultCollector<Any?>(viewModel))
}
