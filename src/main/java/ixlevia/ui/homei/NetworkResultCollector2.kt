package ixlevia.ui.homei

import app.v2ray.ConfigRequest
import ipinfo.IpResult
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Result2
import ixlevia.network.base.Success

internal class NetworkResultCollector2<T>(
    private val viewModel: MainViewModel,
    private val reconnect: Boolean,
    private val isPremium: Boolean?
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The cast throws ClassCastException for any emitted value that is not a Result2.
        when (val result = value as Result2) {
            is LoadState -> {
            }


            is Success<*> -> {
                // The cast to IpResult is unchecked, so a different payload fails only later, when
                // its fields are accessed.
                result as Success<IpResult>
                viewModel.loading.k(result.data)
                val preferences = viewModel.preferences
                // The stored IP is overwritten only when none is saved or the connection is absent
                // or disconnected. While connected, the first saved IP is kept.
                if (preferences.userIp==null||viewModel.connectionStateLive.value==null
                    ||viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected){
                    preferences.userIp=result.data
                    // The data field is formed as "isp|ip". A null countryCode becomes the string
                    // "null".
                    viewModel.events.k(
                        ConfigRequest(
                            data = "${result.data.isp}|${result.data.ip}",
                            countryCode = result.data.countryCode.toString(),
                            installedBySource = viewModel.isInstalledBySource(viewModel.application),
                            installedBy = AdCryptoHelper.encryptWithKey(viewModel.application, viewModel.getInstallerName())
                        )
                    )
                }
                // On reconnect a premium user may issue a second ConfigRequest, even if one was
                // just sent above.
                if (reconnect) {
                    if (isPremium == true) {
                        viewModel.events.k(
                            ConfigRequest(
                                data = "${preferences.userIp?.isp}" + "|" + preferences.userIp?.ip,
                                countryCode = "${preferences.userIp?.countryCode}",
                                installedBySource = viewModel.isInstalledBySource(viewModel.application),
                                installedBy = AdCryptoHelper.encryptWithKey(viewModel.application, viewModel.getInstallerName())
                            )
                        )
                    }
                    // Both success and error paths log getIpD1 when reconnecting.
                    viewModel.fetchLogs("getIpD1", isNotLog = true)
                }
            }

            is ErrorResult -> {
                if (reconnect)
                    viewModel.fetchLogs("getIpD1", isNotLog = true)
            }
        }
    }

}
