package ixlevia.ui.homei

import account.AccountInfoRequest

internal suspend fun updateReality(viewModel: MainViewModel, realityRequest: AccountInfoRequest) {
    // Each account-info result is handled by RealityResultCollector.
    viewModel.configRepository.getAccountInfo(realityRequest)
        .collect(IgnoringCollector)
}
