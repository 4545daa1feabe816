package ixlevia.ui.homei

import reality.RealityRequest

internal suspend fun updateReality(viewModel: MainViewModel, realityRequest: RealityRequest) {
    // Each account-info result is handled by RealityResultCollector.
    viewModel.configRepository.getAccountInfo(realityRequest)
        .collect(RealityResultCollector<Any?>(viewModel))
}
