package ixlevia.ui.homei

import kotlinx.coroutines.delay

/**
 * After 20 s, if connectionInfo is still true, stops loading and tells the user it is not
 * available.
 */
suspend fun MainFragment.showDelayedNotAvailable() {
    delay(20000L)
    if (getViewModelOrNull().connectionInfo.value == true) {
        getViewModelOrNull().updateLoading(false)
        (getActivity() as MainYashaActivity).showMessage("Not available! please try later.")
    }
}
