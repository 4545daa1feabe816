/*
 * Turns results from the IP lookup flow into view model updates. On success the IP is published to
 * loading. When no IP is stored yet, or there is no connection or it is disconnected, the IP is
 * saved and a ConfigRequest is posted to events. The caller's autoSelect and isCallback flags pick
 * whether a second request and a config fetch follow.
 */
package ixlevia.ui.homei

import app.v2ray.ConfigRequest
import ip.IpResult
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success

class ConnectResultCollector(
    private val viewModel: MainViewModel,
    private val autoSelect: Boolean,
    private val isCallback: Boolean?
) : FlowCollector<Any?> {
    /**
     * Loading states are ignored; success and error both fetch the config (tagged "getIpb1") only when autoSelect is set.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is Success<*> -> {
                // Success data is cast to IpResult, so any other payload throws a
                // ClassCastException here.
                val ip = value.data as IpResult
                viewModel.loading.value = ip
                val storedIp = viewModel.preferences.ipResult

                val loadingStateLive = viewModel.events
                val application = viewModel.application

                // A missing stored IP or an unset connection state counts as fresh, so the newly
                // fetched IP replaces the stored one.
                if (storedIp == null || viewModel.connectionStateLive.value == null || viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                    viewModel.preferences.setUserIp(ip)
                    val installerName = MainViewModel.getInstallerName(
                        viewModel)
                    loadingStateLive.value = ConfigRequest(
                        "${ip.ip()}|${ip.asn()}",
                        ip.country().toString(),
                        MainViewModel.isInstalledBySource(application), AdCryptoHelper.encryptWithKey(application, installerName))
                }
                // With autoSelect and isCallback true, a second request is built from the stored
                // IP and replaces the first value; a missing stored IP yields "null|null" and
                // "null".
                if (autoSelect && isCallback == true) {
                    val installerName = MainViewModel.getInstallerName(
                        viewModel)
                    loadingStateLive.value = ConfigRequest(
                        "${viewModel.preferences.ipResult?.ip()}|${viewModel.preferences.ipResult?.asn()}",
                        viewModel.preferences.ipResult?.country().toString(),
                        MainViewModel.isInstalledBySource(application), AdCryptoHelper.encryptWithKey(application, installerName))
                }
                // This fetch runs after any requests above were posted, so events already hold the
                // latest request.
                if (autoSelect) {
                    viewModel.fetchConfig("getIpb1", true)
                }
            }
            is ErrorResult -> {
                if (autoSelect) {
                    viewModel.fetchConfig("getIpb1", true)
                }
            }
            is LoadState -> {

            }
        }
    }
}
