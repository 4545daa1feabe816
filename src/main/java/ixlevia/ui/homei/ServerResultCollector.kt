/*
 * Handles each emission of the server-list flow. Loading is published to configLoading. A success
 * stores the servers, then settles loading or starts picking a server. An error is recorded and
 * published to both error streams. fetchingServers is cleared on Loading and on success, but not
 * on ErrorResult.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.v2ray.GetServersRes
import ixlevia.checker.CrashReporter
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState.Loading
import ixlevia.network.base.Success

internal class ServerResultCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Loading -> {
                viewModel.configLoading.value = value
                viewModel.fetchingServers = false
            }
            is Success<*> -> {
                val response = value.data as GetServersRes
                viewModel.fetchingServers = false
                val androidInfo = viewModel.preferences.getConfig()
                // Syncing runs in its own coroutine only when the stored config exists and has
                // cacheEnabled set to true. updateConfigs does not wait for it.
                if (androidInfo != null && androidInfo.cacheEnabled == true) {
                    viewModel.viewModelScope.launch {
                        syncServers(viewModel, response)
                    }
                }
                viewModel.updateConfigs(response.servers?.v2ray)
                // With a server already selected, loading is turned off only while disconnected.
                // Otherwise readFromLocal is launched to choose one.
                if (viewModel.selectedConfig.value != null) {
                    if (viewModel.isDisconnected()) {
                        viewModel.updateLoading(false)
                    }
                } else {
                    // No server chosen yet, pick one in the background
                    viewModel.viewModelScope.launch {
                        viewModel.readFromLocal()
                    }
                }
            }
            is ErrorResult -> {
                val error = value.errorData
                // The error is recorded first, then set on errors and errorEvents, and only then
                // is loading turned off.
                CrashReporter.recordError(Throwable("GET Server Error=>" + error.message))
                viewModel.errors.setValue(error)
                viewModel.errorEvents.setValue(error)
                viewModel.updateLoading(false)
            }
            else -> Unit
        }
    }
}
