package ixlevia.ui.homei

import kotlinx.coroutines.flow.FlowCollector
import ixlevia.base.AdCryptoHelper
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkResult
import ixlevia.network.base.Success

/** Stores the device value and refreshes once the device update succeeds. */
internal class UpdateResultHandler<T>(val viewModel: MainViewModel) : FlowCollector<T> {

    /**
     * The unchecked cast means a value that is not a NetworkResult throws ClassCastException. Only a
     * Success holding true has any effect.
     */
    override suspend fun emit(value: T) {
        val result = value as NetworkResult<Boolean>
        if (result is LoadState) {
            // nothing to do while loading
        } else if (result is Success) {
            // The payload is cast a second time; a non-Boolean payload throws ClassCastException.
            if (result.data as Boolean) {
                // The Android ID token is stored under "VPN_PROFILE_IP", and then the
                // config fetch tagged "updateDevice" runs.
                val preferences = viewModel.preferences
                // Stored first, so the value is already in place when fetchConfig runs.
                preferences.putValue(
                    preferences.sharedPreferences,
                    "VPN_PROFILE_IP",
                    AdCryptoHelper.getAndroidIdToken(viewModel.application)
                )
                viewModel.fetchConfig("updateDevice", false)
            }
        } else if (result is ErrorResult) {
            // errors are ignored
        }
    }
}
