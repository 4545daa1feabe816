package ixlevia.ui.homei

import app.network.model.UpdateRealityRequest

internal suspend fun updateReality(viewModel: MainViewModel, realityRequest: UpdateRealityRequest) {
    // The update flow is drained only for its side effects; emitted values are discarded.
    viewModel.configRepository.updateReality(realityRequest)
        .collect(IgnoringCollector)
}
