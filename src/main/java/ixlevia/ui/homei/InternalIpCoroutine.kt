package ixlevia.ui.homei

/**
 * Collects the IP flow; autoSelect and isCallback are passed through to decide which config
 * requests and logs follow.
 */
suspend fun MainViewModel.internalIpCoroutine(
    autoSelect: Boolean,
    isCallback: Boolean?
) {
    configRepository.getIp().collect(ConnectResultCollector(this, autoSelect, isCallback))
}
