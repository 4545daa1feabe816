/*
 * Turns each NetworkResult from the config fetch flow into view model state. A loading result only
 * clears firstLaunch, and an error reports through handleError, falls back to local data and also
 * clears firstLaunch. A success resets retries and marks the model connecting. When kahAs is true,
 * it then stores the app version and a metadata value, publishes the account, runs one-time base
 * URL and login work and may hand over to handleVpnState.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import app.v2ray.GetConfigRes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ixlevia.YashaApplication
import ixlevia.checker.NetworkUtils
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

class MainViewModelResultCollector<T>(
    private val viewModel: MainViewModel,
    private val autoConnect: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked; the flow is expected to emit only NetworkResult values.
        val result = value as NetworkResult<GetConfigRes>
        when (result) {
            is LoadState -> {
                viewModel.firstLaunch = false
            }

            is Success -> {
                val data = result.data
                viewModel.retryCount = 0
                viewModel.connecting = true
                // An empty value and the literal string "null" both count as a missing base URL.
                // They raise an error message, but processing still continues.
                if (viewModel.preferences.getBaseUrl().isNullOrEmpty() || viewModel.preferences.getBaseUrl() == "null") {
                    viewModel.errorMessage.setValue(Throwable())
                }

                if (viewModel.preferences.kahAs == true) {
                    // A missing version overwrites the previous one with an empty string.
                    val version = data.android.version ?: ""
                    YashaApplication.appVersion = version
                    val vpnKey = NetworkUtils.getMetaDataValue(viewModel.application)
                    viewModel.preferences.putValue(
                        viewModel.preferences.encryptedPrefs,
                        "isInitVpnService",
                        vpnKey
                    )
                }
                if (viewModel.preferences.kahAs == true) {
                    viewModel.account.setValue(data)
                    // initialized is a one-shot flag: it is set false after launching, so later
                    // successes skip both launches.
                    if (viewModel.initialized) {
                        // An empty handler catches failures in these launches, so they are dropped
                        // instead of reaching the default uncaught handler.
                        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                            addBaseUrlCoroutine(viewModel)
                        }
                        // A stored login logs in again once, when the first config has arrived.
                        viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                            loginCoroutine(viewModel)
                        }
                        viewModel.initialized = false
                    }

                    // VPN handling proceeds when the server does not require a config or one is
                    // already stored; for example, configRequired true with no stored config skips
                    // it.
                    if (data.android.configRequired != true || viewModel.preferences.config != null
                    ) {
                        viewModel.handleVpnState(autoConnect)
                    }
                }
            }

            is ErrorResult -> {

                MainViewModel.handleError(viewModel, result.errorData)
                // The servers cached by the last list are shown while the config cannot be had.
                viewModel.readFromLocal()
                viewModel.firstLaunch = false
            }
        }
    }
}
