package ixlevia.ui.homei

internal suspend fun fetchIp(
    viewModel: MainViewModel,
    autoSelect: Boolean,
    isCallback: Boolean?
) {
    // Suspends until the IP address info flow completes; each emission goes to IpAddressInfoCollector.
    val apiFlow = viewModel.configRepository.getIpAddressInfo()
    val collector = IpAddressInfoCollector<Any?>(viewModel, autoSelect, isCallback)
    apiFlow.collect(collector)
}
