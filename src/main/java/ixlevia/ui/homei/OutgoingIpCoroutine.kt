package ixlevia.ui.homei

/**
 * Suspends until the repository's flow completes, so the caller's coroutine stays busy until then.
 */
internal suspend fun loadOutgoingIp(
    viewModel: MainViewModel,
    autoSelect: Boolean,
    isCallback: Boolean?,
) {
    // Outgoing IP results go to OutgoingIpCollector with both flags passed through.
    viewModel.configRepository.getOutgoingIp(
    ).collect(OutgoingIpCollector<Any?>(viewModel, autoSelect, isCallback))
}
