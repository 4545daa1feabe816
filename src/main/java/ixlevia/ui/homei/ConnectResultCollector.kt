package ixlevia.ui.homei

import app.v2ray.ConfigRequest
import ipinfo.IpResult
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Result2
import ixlevia.network.base.Success

class ConnectResultCollector(
    private val model: MainViewModel,
    private val refresh: Boolean,
    private val internalIpB1: Boolean?
) : FlowCollector<Result2> {
    /**
     * Loading states are ignored; success and error both log "getIpb1" only when refresh is set.
     */
    override suspend fun emit(value: Result2) {
        val viewModel = this.model
        when (value) {
            is Success -> {
                // Assumes every success on this flow carries an IpResult; any other type throws a
                // cast exception.
                val ip = value.data as IpResult
                viewModel.loading.value = ip
                val storedIp = viewModel.preferences.ipResult

                val loadingStateLive = viewModel.loadingStateLive
                val application = viewModel.application

                // Builds a fresh config request from the new IP when none is stored yet or the
                // state is unknown or disconnected.
                if (storedIp == null || viewModel.connectionStateLive.value == null || viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                    viewModel.preferences.setLogin(ip)
                    val applicationName = MainViewModel.getInstallerName(
                        application)
                    loadingStateLive.value = ConfigRequest(
                        "${ip.ip()}|${ip.asn()}",
                        ip.country().toString(),
                        applicationName, AdCryptoHelper.encryptWithKey(application, MainViewModel.getDeviceId(viewModel)))
                }
                // On a refresh with internalIpB1 true, a second request is built from the stored
                // IP and replaces the first value; a missing stored IP yields "null|null" and
                // "null".
                if (refresh && internalIpB1 == true) {
                    val applicationName = MainViewModel.getInstallerName(
                        application)
                    loadingStateLive.value = ConfigRequest(
                        "${viewModel.preferences.ipResult?.ip()}|${viewModel.preferences.ipResult?.asn()}",
                        viewModel.preferences.ipResult?.country().toString(),
                        applicationName, AdCryptoHelper.encryptWithKey(application, MainViewModel.getDeviceId(viewModel)))
                }
                if (refresh) {
                    viewModel.fetchLogs("getIpb1", true)
                }
            }
            is ErrorResult -> {
                if (refresh) {
                    viewModel.fetchLogs("getIpb1", true)
                }
            }
            is LoadState -> {

            }
        }
    }
}
