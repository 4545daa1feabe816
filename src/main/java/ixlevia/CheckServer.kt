/*
 * Runs as a WorkManager coroutine worker that ends a VPN session and then terminates the whole
 * process. It reads the stored user on the IO dispatcher and chooses between two teardowns. Both
 * teardowns stop the VPN service, zero the stored current and extra time, clear the connected flag
 * and user IP, cancel all WorkManager work and wait for status report 6. They differ only in that
 * the general path first posts the disconnect notification from the companion when the stored
 * connected flag is true.
 */
package ixlevia

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import ang.util.VpnUtils
import channels.NotificationChannels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import senso.vpn.android.R
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.ConnectStatusReporter
import ixlevia.checker.CrashReporter
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainYashaActivity

class CheckServer(
    private val context: Context,
    params: WorkerParameters,
    private val preferencesManager: PreferencesStorage
) : CoroutineWorker(context, params) {

    /**
     * Runs the body on Dispatchers.IO, so the preference access and the join on the status report
     * stay off the main thread.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        try {
            try {
                val config = preferencesManager.getUser()

                var handledByTimeLimit = false
                // A null user gives a null limit and skips the time-limit branch, as does a limit
                // of 0 or below.
                val limit = config?.getTimeLimit()
                if (limit != null && limit > 0) {
                    val user = preferencesManager.getUser()
                    // `!= false` is true for both true and null, so only an explicit false from
                    // isLimited() leaves this branch to the general path below.
                    if (user == null || user.isLimited() != false) {
                        // Clean up without showing the disconnect notification
                        VpnUtils.stopVpnService(context)
                        preferencesManager.setCurrentTime(0L)
                        preferencesManager.setExtraTime(0L)
                        preferencesManager.setConnected(false)
                        preferencesManager.setUserIp(null)
                        // cancelAllWork cancels every unfinished WorkManager request of the app,
                        // including this worker itself.
                        WorkManager.getInstance(context).cancelAllWork()
                        // `?.join()` suspends until the returned job finishes; a null return skips
                        // the wait.
                        ConnectStatusReporter.reportConnectStatus(6)?.join()
                        handledByTimeLimit = true
                    }
                }

                if (!handledByTimeLimit) {
                    // `== true` treats a null from isConnected() as not connected, so no
                    // notification is posted.
                    val connected = preferencesManager.isConnected() == true
                    // The flag is read before setConnected(false) below; reversing the order would
                    // always suppress the notification.
                    if (connected) showDisconnectNotification(context)
                    VpnUtils.stopVpnService(context)
                    preferencesManager.setCurrentTime(0L)
                    preferencesManager.setExtraTime(0L)
                    preferencesManager.setConnected(false)
                    preferencesManager.setUserIp(null)
                    WorkManager.getInstance(context).cancelAllWork()
                    ConnectStatusReporter.reportConnectStatus(6)?.join()
                }

                // Ends the whole process once the cleanup steps have run and the status-6 report
                // has been handed on.
                System.exit(0)
            } catch (e: Exception) {
                // Any Exception from the cleanup is recorded and the process still exits.
                CrashReporter.recordError(e)
                System.exit(0)
            }
            CrashReporter.recordError(Throwable("CheckServer=> ${AdCryptoHelper.getAndroidIdToken(context)}"))
            Result.success()
        } catch (t: Throwable) {
            // Catches Throwables that are not Exceptions, plus anything thrown from the inner
            // catch block, and reports the worker as failed.
            CrashReporter.recordError(t)
            CrashReporter.recordError(Throwable("CheckServer error=> ${t.message}"))
            Result.failure()
        }
    }

    companion object {
        fun showDisconnectNotification(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannels.createTimeLimitChannel()
                val manager = context.getSystemService(NotificationManager::class.java)
                manager?.createNotificationChannel(channel)
            }
            val launchIntent = Intent(context, MainYashaActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP brings an existing main activity instance to the front
                // instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent for this
            // activity and updates its extras.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val largeIcon = YashaApplication.largeIcon
            // The two builders differ only in setLargeIcon, used when the application companion
            // holds a bitmap.
            val builder = if (largeIcon != null) {
                NotificationCompat.Builder(context, "yasha_vpn_info").apply {
                    setSmallIcon(R.drawable.ic_stat_yasha)
                    setLargeIcon(largeIcon)
                    setContentTitle("Senso VPN")
                    setContentText(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please)))
                }
            } else {
                NotificationCompat.Builder(context, "yasha_vpn_info").apply {
                    setSmallIcon(R.drawable.ic_stat_yasha)
                    setContentTitle("Senso VPN")
                    setContentText(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please))
                    setContentIntent(pendingIntent)
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_HIGH)
                    setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(context.getString(R.string.you_were_disconnected_due_to_a_time_limit_please)))
                }
            }
            // The fixed id 20 replaces an earlier notification with the same id rather than adding
            // a second one.
            NotificationManagerCompat.from(context).notify(20, builder.build())
        }
    }
}
