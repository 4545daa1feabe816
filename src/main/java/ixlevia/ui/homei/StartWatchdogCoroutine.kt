/*
 * A watchdog that steps up while eventLog is still null. At 15 s it marks the service as not
 * running and stops V2Ray. At 17 s it reports a timeout and restarts. At 27 s it reports again,
 * stops V2Ray and builds an error dialog offering retry or exit.
 */
package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import ang.service.V2RayManager
import dialogs.AlertDialogs
import kotlinx.coroutines.delay
import senso.vpn.android.R

suspend fun startWatchdogCoroutine(activity: MainYashaActivity) {
    delay(15000)
    // Each check reads eventLog again, so a value that arrives before a check makes that check
    // skip.
    if (activity.viewModel.eventLog.value == null) {
        // postValue is used, so the update can be posted from any thread.
        activity.viewModel.running.postValue(false)
        V2RayManager.stopV2Ray()
    }
    delay(2000)
    if (activity.viewModel.eventLog.value == null) {
        // The labels "4000" and "10000" are passed as given; they are not the elapsed times, which
        // are 17 s and 27 s.
        activity.viewModel.reportTimeout("4000")
        activity.stopAndRestart()
    }
    delay(10000)
    if (activity.viewModel.eventLog.value == null) {
        activity.viewModel.reportTimeout("10000")
        V2RayManager.stopV2Ray()
        AlertDialogs.create(activity).apply {
            AlertDialogs.title(this, activity.getString(R.string.error_title), 18, ContextCompat.getColor(activity,
                R.color.black))
            AlertDialogs.message(this, activity.getString(R.string.something_is_wrong_please_try_later), ContextCompat.getColor(activity,
                R.color.black))
            AlertDialogs.icon(this, 4)
            AlertDialogs.prepare(this)
            // The positive button refreshes the activity, and the negative button exits the app.
            AlertDialogs.positiveButton(this, activity.getString(R.string.try_again), true, ActivityRefreshAction(activity))
            AlertDialogs.negativeButton(this, activity.getString(R.string.try_later), false, ExitAppAction(activity))
            // The dialog cannot be cancelled, which leaves only the two buttons as a way out.
            setCancelable(false)
        }
    }
}
