/*
 * Collects server update results. A success writes its Boolean into connectionInfo. An error sets
 * connectionInfo to false, stores the error message as the token with an Error_ prefix, sets
 * LAST_UPDATE_DATE to 0 and posts a generic try-later error.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import senso.vpn.android.R
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.Success

class ServerStatusCollector(private val viewModel : MainViewModel) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        when (value) {
            is LoadState ->
                Unit
            is Success<*> -> {
                // If data is not a Boolean, this cast throws.
                val response = value.data as Boolean
                viewModel.connectionInfo.value = response
            }
            is ErrorResult -> {
                val connectionError = value.errorData
                viewModel.connectionInfo.value = false
                // A null message becomes "Error_null" when the strings are joined.
                viewModel.preferences.setToken("Error_"+connectionError.message)
                viewModel.preferences.putValue(viewModel.preferences.sharedPreferences, "LAST_UPDATE_DATE", 0L)
                viewModel.postError(Throwable(viewModel.application.getString(R.string.something_is_wrong_please_try_later)))
            }
        }
    }
}
