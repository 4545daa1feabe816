/*
 * Reacts to connection-state changes and, on Disconnected only, cancels the fixed notification ids
 * 1, 2 and 7. On API 23 and above it also cancels every active notification of the app. It then
 * clears the stored connected flag and user IP.
 */
package ixlevia

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import ixlevia.checker.CrashReporter
import ixlevia.ui.homei.MainViewModel

internal class NotificationCleanupLambda(
    private val application: YashaApplication
) : Function1<MainViewModel.ConnectionState?, Unit> {

    override fun invoke(connectionState: MainViewModel.ConnectionState?) {
        if (connectionState is MainViewModel.ConnectionState.Disconnected) {
            val app = application
            try {
                val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                arrayOf(1, 2, 7).forEach { manager.cancel(it) }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    manager.activeNotifications.forEach { manager.cancel(it.id) }
                }
            } catch (e: Exception) {
                // A failure in the notification manager is recorded, and the preference reset
                // below still runs.
                CrashReporter.recordError(e)
            }
            app.preferencesManager.setConnected(false)
            app.preferencesManager.setUserIp(null)
        }
    }
}
