/*
 * Waits 20 seconds, then stops loading and shows a not-available message, but only while
 * connectionInfo is still true.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

suspend fun MainFragment.showDelayedNotAvailable() {
    delay(20000L)
    if (viewModel.connectionInfo.value == true) {
        viewModel.updateLoading(false)
        (getActivity() as MainYashaActivity).showMessage("Not available! please try later.")
    }
}
