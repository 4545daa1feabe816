package ixlevia.ui.homei

internal suspend fun internalIpCoroutine2(
    model: MainViewModel,
    startVpnOnSuccess: Boolean,
    ignorLog: Boolean?,
) {
    // Traffic info results go to NetworkResultCollector2 with both flags passed through.
    model.configRepository.getOutgoingIp(
    ).collect(NetworkResultCollector2<Any?>(model, startVpnOnSuccess, ignorLog))
}
