/*
 * Collects IP lookup results for MainViewModel and ignores LoadState. A Success publishes its
 * IpResult to viewModel.loading. It may also store the result as userIp and send a ConfigRequest
 * built from the isp, ip, country code, install-source flag and encrypted installer name. With
 * autoSelect, an error leads only to fetchConfig. A success with isCallback true first sends a
 * second ConfigRequest built from the stored userIp.
 */
package ixlevia.ui.homei

import app.v2ray.ConfigRequest
import ip.IpResult
import kotlinx.coroutines.flow.FlowCollector
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

internal class OutgoingIpCollector<T>(
    private val viewModel: MainViewModel,
    private val autoSelect: Boolean,
    private val isCallback: Boolean?
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The cast throws ClassCastException for any emitted value that is not a NetworkResult.
        when (val result = value as NetworkResult<*>) {
            is LoadState -> {
            }


            is Success<*> -> {
                // The cast is unchecked, so a Success carrying another type fails only where its
                // data is used as an IpResult.
                result as Success<IpResult>
                viewModel.loading.setValue(result.data)
                val preferences = viewModel.preferences
                // A stored userIp is replaced only when the connection state is null or
                // Disconnected; while any other state is set, the earlier IP stays and no request
                // is sent here.
                if (preferences.userIp==null||viewModel.connectionStateLive.value==null
                    ||viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected){
                    preferences.userIp=result.data
                    viewModel.events.setValue(
                        ConfigRequest(
                            isp = "${result.data.isp}|${result.data.ip}",
                            ip = result.data.countryCode.toString(),
                            checkForce = MainViewModel.isInstalledBySource(viewModel.application),
                            country = AdCryptoHelper.encryptWithKey(viewModel.application, MainViewModel.getInstallerName(viewModel))
                        )
                    )
                }
                // With autoSelect and isCallback set a second ConfigRequest is issued, even if one
                // was just sent above.
                if (autoSelect) {
                    // A null isCallback counts as false. This request reads the stored userIp,
                    // which is still the earlier value when the block above left it unchanged.
                    if (isCallback == true) {
                        viewModel.events.setValue(
                            ConfigRequest(
                                isp = "${preferences.userIp?.isp}" + "|" + preferences.userIp?.ip,
                                ip = "${preferences.userIp?.countryCode}",
                                checkForce = MainViewModel.isInstalledBySource(viewModel.application),
                                country = AdCryptoHelper.encryptWithKey(viewModel.application, MainViewModel.getInstallerName(viewModel))
                            )
                        )
                    }
                    // Both success and error paths fetch the config (tagged getIpD1) with autoSelect.
                    viewModel.fetchConfig("getIpD1", autoConnect = true)
                }
            }

            is ErrorResult -> {
                if (autoSelect)
                    viewModel.fetchConfig("getIpD1", autoConnect = true)
            }
        }
    }

}
