package ixlevia.ui.homei

/**
 * Collects the IP flow; refresh and internalIpB1 are passed through to decide which config
 * requests and logs follow.
 */
suspend fun MainViewModel.internalIpCoroutine(
    refresh: Boolean,
    internalIpB1: Boolean?
) {
    val viewModel = this@internalIpCoroutine
    viewModel.configRepository.getIp().collect(ConnectResultCollector(viewModel, refresh, internalIpB1))
}
