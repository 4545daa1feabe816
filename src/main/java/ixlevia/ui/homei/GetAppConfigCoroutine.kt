/*
 * Fetches the app config and feeds each result to MainViewModelResultCollector. It reuses a
 * pending ConfigRequest from the view model's events, or builds one from the stored user IP data
 * and installer details.
 */
package ixlevia.ui.homei

import app.v2ray.ConfigRequest
import ixlevia.base.AdCryptoHelper

internal suspend fun getAppConfig(viewModel: MainViewModel, autoConnect: Boolean) {
    val request = viewModel.events.value as ConfigRequest? ?: ConfigRequest(
        "${viewModel.preferences.userIp?.country}|${viewModel.preferences.userIp?.city}",
        viewModel.preferences.userIp?.ip.toString(),
        MainViewModel.isInstalledBySource(viewModel.application),
        AdCryptoHelper.encryptWithKey(viewModel.application, MainViewModel.getInstallerName(viewModel))
    )
    viewModel.configRepository.fetchConfig(request)
        .collect(MainViewModelResultCollector<Any?>(viewModel, autoConnect))
}
