package ixlevia.ui.homei

import kotlinx.coroutines.delay
import ixlevia.checker.ViewVisibility

/**
 * The short delay lets the connected state settle before the IP progress bar is hidden.
 */
suspend fun MainFragment.adPassCoroutine(connected: MainViewModel.ConnectionState.Connected?) {
    delay(500)
    ViewVisibility.hide(binding!!.ipProgress)
    if (connected?.type == "cisco") {
        viewModel.setConnectionState(MainViewModel.ConnectionState.FullConnected(connected.type))
    } else {
        // A null connected throws here, so callers must pass a Connected state.
        viewModel.setConnectionState(
            MainViewModel.ConnectionState.FullConnected(
                connected!!.type
            )
        )
    }
}
