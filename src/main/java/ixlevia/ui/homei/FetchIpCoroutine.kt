package ixlevia.ui.homei

internal suspend fun fetchIp(
    viewModel: MainViewModel,
    isRestart: Boolean,
    isFirstLaunch: Boolean?
) {
    // Suspends until the IP address info flow completes; each emission goes to PlanStateCollector.
    val apiFlow = viewModel.configRepository.getIpAddressInfo()
    val collector = PlanStateCollector<Any?>(viewModel, isRestart, isFirstLaunch)
    apiFlow.collect(collector)
}
