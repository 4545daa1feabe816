package ixlevia.ui.homei

import android.view.View
import ixlevia.checker.recordError

/**
 * On disconnect, shows the IP spinner, refreshes the IP and logs the event. Any failure, including
 * a null binding, stops loading and gets recorded.
 */
suspend fun MainFragment.onDisconnectedAction() {
    try {
        binding!!.pbIp.setVisibility(View.VISIBLE)
        getViewModelOrNull().refreshIp(false, false, false)
        getViewModelOrNull().reportLog("onDisconnected", true)
    } catch (t: Exception) {
        getViewModelOrNull().updateLoading(false)
        recordError(t)
    }
}
