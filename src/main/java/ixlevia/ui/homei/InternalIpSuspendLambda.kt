package ixlevia.ui.homei

/**
 * Collects IP info, forwarding showStatus and expectedFlag to InternalIpCollector.
 */
suspend fun MainViewModel.loadInternalIp(showStatus: Boolean, expectedFlag: Boolean?) {
    val ipInfoFlow = configRepository.getIpInfo()
    ipInfoFlow.collect(InternalIpCollector(this, showStatus, expectedFlag))
}
