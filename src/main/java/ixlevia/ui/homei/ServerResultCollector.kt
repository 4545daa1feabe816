package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import models.ServerResponse
import ixlevia.checker.CrashReporter
import ixlevia.network.base.ApiResult
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.Loading
import ixlevia.network.base.Success

/**
 * Maps each server fetch state onto view-model state; fetchingServers is cleared on Loading and
 * Success.
 */
internal class ServerResultCollector(
    private val viewModel: MainViewModel
) : FlowCollector<ApiResult<ServerResponse>> {
    override suspend fun emit(value: ApiResult<ServerResponse>) {
        when (value) {
            is Loading -> {
                viewModel.configLoading.value = value
                viewModel.fetchingServers = false
            }
            is Success -> {
                val response = value.data
                viewModel.fetchingServers = false
                val androidInfo = viewModel.preferences.getAndroidInfo()
                // Caching runs only when android info exists and cacheEnabled is exactly true;
                // null counts as off.
                if (androidInfo != null && androidInfo.cacheEnabled == true) {
                    // Saving runs in its own coroutine so setServerList below does not wait for
                    // it.
                    viewModel.viewModelScope.launch {
                        viewModel.saveServerResponse(response)
                    }
                }
                viewModel.setServerList(response.data?.servers)
                // With a server already selected, progress is hidden only while disconnected,
                // leaving a running connection's indicator alone.
                if (viewModel.selectedServer.value != null) {
                    if (viewModel.isConnected.value == false) {
                        viewModel.showProgress(false)
                    }
                } else {
                    // No server chosen yet, pick one in the background
                    viewModel.viewModelScope.launch {
                        viewModel.selectFirstServer()
                    }
                }
            }
            is ErrorResult -> {
                // The error is reported, then pushed to both serverError and errorEvent before
                // progress is hidden.
                val error = value.error
                CrashReporter.recordError(Throwable("GET Server Error=>" + error.message))
                viewModel.serverError.value = error
                viewModel.errorEvent.value = error
                viewModel.showProgress(false)
            }
            else -> Unit
        }
    }
}
