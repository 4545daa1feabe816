package ixlevia.ui.homei

/**
 * Collects the IP flow; refresh and isCallback are passed through to decide which config
 * requests and logs follow.
 */
suspend fun MainViewModel.internalIpCoroutine(
    refresh: Boolean,
    isCallback: Boolean?
) {
    configRepository.getIp().collect(ConnectResultCollector(this, refresh, isCallback))
}
