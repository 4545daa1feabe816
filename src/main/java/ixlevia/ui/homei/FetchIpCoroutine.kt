package ixlevia.ui.homei

private suspend fun fetchIp(
    viewModel: MainViewModel,
    isRestart: Boolean,
    isFirstLaunch: Boolean?
) {
    // Suspends until the ad settings flow completes; each emission goes to PlanStateCollector.
    val apiFlow = viewModel.configRepository.getAdSettings()
    val collector = PlanStateCollector(viewModel, isRestart, isFirstLaunch)
    apiFlow.collect(collector)
}
