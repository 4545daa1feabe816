package ixlevia.ui.homei

import kotlinx.coroutines.delay
import ixlevia.checker.ViewVisibility

/**
 * The short delay lets the connected state settle before the IP progress bar is hidden.
 */
suspend fun MainFragment.adPassCoroutine(passInfo: MainViewModel.ConnectionState.Connected?) {
    delay(500)
    val fragment = this
    ViewVisibility.hide(fragment.binding!!.ipProgress)
    if (passInfo?.type == "cisco") {
        fragment.viewModel.setConnectionState(MainViewModel.ConnectionState.FullConnected(passInfo.type))
    } else {
        // A null passInfo throws here, so callers must pass a Connected state.
        fragment.viewModel.setConnectionState(
            MainViewModel.ConnectionState.FullConnected(
                passInfo!!.type
            )
        )
    }
}
