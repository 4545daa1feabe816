/*
 * Turns each IP lookup result into view model updates. A success is published to loading, may be
 * saved as the user's IP together with a ConfigRequest event, and, when autoSelect is set, is
 * followed by fetchConfig with one of two tags. Load states are ignored. A failed lookup only
 * leads to fetchConfig, and only when autoSelect is set. An isCallback of null behaves like false.
 */
package ixlevia.ui.homei

import ip.IpResult
import kotlinx.coroutines.flow.FlowCollector
import app.v2ray.ConfigRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success
import ixlevia.ui.homei.MainViewModel.ConnectionState

/**
 * Collects IP lookup results for the view model; autoSelect and isCallback decide which follow-up
 * requests fire after a successful lookup.
 */
internal class IpAddressInfoCollector<T>(
    private val viewModel: MainViewModel,
    private val autoSelect: Boolean,
    private val isCallback: Boolean?,
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        // The unchecked cast assumes the upstream flow emits NetworkResult values; any other type fails
        // here with a ClassCastException.
        val result: NetworkResult<IpResult?> = value as NetworkResult<IpResult?>
        viewModel.run {
            when (result) {
                is LoadState -> {}
                is Success -> {
                    val ipResult = result.data as IpResult
                    // The result is published to loading on every success, before any stored value
                    // or connection state is checked.
                    loading.value = ipResult
                    val lastIp = preferences.userIp
                    val events = events
                    val app = application

                    // The stored IP is replaced only when none is stored yet or the connection
                    // state is null or Disconnected; while connected, the saved value is kept and
                    // no event is posted here.
                    if (lastIp == null || connectionStateLive.value == null || connectionStateLive.value is ConnectionState.Disconnected) {
                        preferences.userIp = ipResult
                        events.value = ConfigRequest(
                            "${ipResult.isp()}|${ipResult.country()}",
                            ipResult.ip().toString(),
                            MainViewModel.isInstalledBySource(app),
                            AdCryptoHelper.encryptWithKey(app, MainViewModel.getInstallerName(this)),
                        )
                    }
                    if (autoSelect) {
                        // With isCallback true, a second ConfigRequest is built from the stored
                        // IP, which can differ from ipResult while connected; if the block above
                        // also ran, events receives two values in a row.
                        if (isCallback == true) {
                            events.value = ConfigRequest(
                                "${preferences.userIp?.isp()}|${preferences.userIp?.country()}",
                                preferences.userIp?.ip().toString(),
                                MainViewModel.isInstalledBySource(app),
                                AdCryptoHelper.encryptWithKey(app, MainViewModel.getInstallerName(this)),
                            )
                            fetchConfig("getIpA1", true)
                        } else {
                            fetchConfig("getIpA2", true)
                        }
                    }
                }
                is ErrorResult -> {
                    // No IP is stored on failure, but auto-selection still goes ahead with the
                    // same tag as the callback path.
                    if (autoSelect) {
                        fetchConfig("getIpA1", true)
                    }
                }
            }
        }
    }
}
