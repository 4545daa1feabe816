package ixlevia.ui.homei

import ip.IpResult
import kotlinx.coroutines.flow.FlowCollector
import app.v2ray.ConfigRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success

/**
 * Ignores loading states. On success, it publishes the IP result and may rebuild ipInfo from it.
 * When autoSelect is set, it then reloads configs with a status tag.
 */
internal class InternalIpCollector(
    private val viewModel: MainViewModel,
    private val autoSelect: Boolean,
    private val isCallback: Boolean?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is LoadState) {
            return
        }

        if (value is Success<*>) {
            val ipResult = value.data as IpResult
            viewModel.connectionInfoLive.value = ipResult

            val preferencesManager = viewModel.preferences
            val currentInfo = preferencesManager.getIpResult()
            val application = viewModel.application
            // Stored IP data is replaced only when none exists yet or there is no live connection.
            // This keeps the pre-VPN address from being overwritten while connected.
            if (currentInfo == null || viewModel.connectionStateLive.value == null || viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                preferencesManager.setIpResult(ipResult)
                viewModel.ipInfo.value = ConfigRequest(
                    "${ipResult.ip()}|${ipResult.country()}",
                    ipResult.isp().toString(),
                    MainViewModel.isInstalledBySource(application),
                    AdCryptoHelper.encryptWithKey(
                        application,
                        MainViewModel.getInstallerName(viewModel)
                    )
                )
            }

            if (autoSelect) {
                // When isCallback is true, ipInfo is rebuilt from the stored result rather than
                // the fresh one. Missing stored fields become the text "null".
                val status = if (isCallback == true) {
                    val manager = viewModel.preferences
                    viewModel.ipInfo.value = ConfigRequest(
                        "${manager.getIpResult()?.ip()}|${manager.getIpResult()?.country()}",
                        manager.getIpResult()?.isp().toString(),
                        MainViewModel.isInstalledBySource(application),
                        AdCryptoHelper.encryptWithKey(
                            application,
                            MainViewModel.getInstallerName(viewModel)
                        )
                    )
                    "getIpM13"
                } else {
                    "getIpM14"
                }
                viewModel.fetchConfig(status, true)
                return
            }
            return
        }

        if (value is ErrorResult) {
            if (autoSelect) {
                // Errors only trigger a config reload when autoSelect is set, and otherwise do
                // nothing.
                viewModel.fetchConfig("getIpM12", true)
            }
        }
    }
}
