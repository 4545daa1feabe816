/*
 * Shows the IP progress, refreshes the IP and logs the disconnect; any exception, including a null
 * binding, stops loading and goes to the crash reporter.
 */
package ixlevia.ui.homei

import android.view.View
import ixlevia.checker.CrashReporter

suspend fun MainFragment.onDisconnectedAction() {
    try {
        binding!!.ipProgress.setVisibility(View.VISIBLE)
        getViewModel().refreshIp(false, false, false)
        getViewModel().reportLog("onDisconnected", true)
    } catch (t: Exception) {
        getViewModel().updateLoading(false)
        CrashReporter.recordError(t)
    }
}
