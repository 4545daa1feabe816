package ixlevia.ui.homei

import ipdata.IpResult
import kotlinx.coroutines.flow.FlowCollector
import app.v2ray.ConfigRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Result
import ixlevia.network.base.Success

/**
 * Ignores loading states. On success, it publishes the IP result and may rebuild ipInfo from it.
 * When showStatus is set, it then reloads configs with a status tag.
 */
internal class InternalIpCollector(
    private val viewModel: MainViewModel,
    private val showStatus: Boolean,
    private val expectedFlag: Boolean?
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is LoadState) {
            return
        }

        if (value is Success<*>) {
            val ipResult = value.data as IpResult
            viewModel.connectionInfoLive.value = ipResult

            val preferencesManager = viewModel.preferences
            val currentInfo = preferencesManager.getIpResult()
            val application = viewModel.app
            // Stored IP data is replaced only when none exists yet or there is no live connection.
            // This keeps the pre-VPN address from being overwritten while connected.
            if (currentInfo == null || viewModel.connectionStatus.value == null || viewModel.connectionStatus.value is MainViewModel.ConnectionState.Disconnected) {
                preferencesManager.setIpResult(ipResult)
                viewModel.ipInfo.value = ConfigRequest(
                    "${ipResult.ip()}|${ipResult.country()}",
                    ipResult.value().toString(),
                    MainViewModel.getInstallerName(application),
                    AdCryptoHelper.encryptWithKey(
                        application,
                        viewModel.cryptoKey
                    )
                )
            }

            if (showStatus) {
                // When expectedFlag is true, ipInfo is rebuilt from the stored result rather than
                // the fresh one. Missing stored fields become the text "null".
                val status = if (expectedFlag == true) {
                    val manager = viewModel.preferences
                    viewModel.ipInfo.value = ConfigRequest(
                        "${manager.getIpResult()?.ip()}|${manager.getIpResult()?.country()}",
                        manager.getIpResult()?.value().toString(),
                        MainViewModel.getInstallerName(application),
                        AdCryptoHelper.encryptWithKey(
                            application,
                            viewModel.cryptoKey
                        )
                    )
                    "getIpM13"
                } else {
                    "getIpM14"
                }
                viewModel.loadConfigs(status, true)
                return
            }
            return
        }

        if (value is ErrorResult) {
            if (showStatus) {
                // Errors only trigger a config reload when showStatus is set, and otherwise do
                // nothing.
                viewModel.loadConfigs("getIpM12", true)
            }
        }
    }
}
