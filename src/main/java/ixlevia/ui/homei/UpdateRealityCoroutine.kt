package ixlevia.ui.homei

import app.network.model.UpdateRealityRequest

internal suspend fun updateReality(viewModel: MainViewModel, realityRequest: UpdateRealityRequest) {
    // Each account-info result is handled by RealityResultCollector.
    viewModel.configRepository.updateReality(realityRequest)
        .collect(IgnoringCollector)
}
