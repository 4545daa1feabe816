package ixlevia.ui.homei

/**
 * Collects IP info, forwarding autoSelect and isCallback to InternalIpCollector.
 */
suspend fun MainViewModel.loadInternalIp(autoSelect: Boolean, isCallback: Boolean?) {
    val ipInfoFlow = configRepository.getIpInfo()
    ipInfoFlow.collect(InternalIpCollector(this, autoSelect, isCallback))
}
