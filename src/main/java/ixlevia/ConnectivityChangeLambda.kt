/*
 * Observes connectivity updates and tears down the VPN when a later update reports a change.
 * Updates are ignored entirely while the shared view-model state is Connecting. The first update
 * that gets past that check only sets the application's connectivityInitialized field. After that,
 * any update whose second component is true stops the VPN service. It then posts notification 28
 * if the stored connected flag is true and clears that flag.
 */
package ixlevia

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ang.util.VpnUtils
import channels.NotificationChannels
import senso.vpn.android.R
import ixlevia.ui.homei.MainViewModel
import ixlevia.ui.homei.MainYashaActivity

internal class ConnectivityChangeLambda(
    private val application: YashaApplication
) : Function1<Pair<*, Boolean>?, Unit> {

    override fun invoke(connectivityStatus: Pair<*, Boolean>?) {
        // Returning here also skips the assignment at the end, so an update during Connecting is
        // not counted as the first one.
        if (YashaApplication.viewModelState.value is MainViewModel.ConnectionState.Connecting) return
        val app = application
        // The first update only marks the handler as initialized
        if (app.connectivityInitialized && connectivityStatus!!.second) {
            VpnUtils.stopVpnService(app)
            // Checked before setConnected(false) below, so the notification reflects the state
            // before this teardown.
            if (app.preferencesManager.isConnected() == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannels.createNetworkChannel()
                    val manager = app.getSystemService(NotificationManager::class.java)
                    manager?.createNotificationChannel(channel)
                }
                val launchIntent = Intent(app, MainYashaActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                // This uses the same request code and target activity as the time-limit
                // notification. With FLAG_UPDATE_CURRENT, both therefore resolve to one shared
                // pending intent.
                val pendingIntent = PendingIntent.getActivity(
                    app, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val largeIcon = YashaApplication.largeIcon
                val builder = if (largeIcon != null) {
                    NotificationCompat.Builder(app, "yasha_vpn_info").apply {
                        setSmallIcon(R.drawable.ic_stat_yasha)
                        setLargeIcon(largeIcon)
                        setContentTitle("Senso VPN")
                        setContentText(app.getString(R.string.you_were_disconnected_due_to_a_switch_network))
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(app.getString(R.string.you_were_disconnected_due_to_a_switch_network)))
                    }
                } else {
                    NotificationCompat.Builder(app, "yasha_vpn_info").apply {
                        setSmallIcon(R.drawable.ic_stat_yasha)
                        setContentTitle("Senso VPN")
                        setContentText(app.getString(R.string.you_were_disconnected_due_to_a_switch_network))
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        setPriority(NotificationCompat.PRIORITY_HIGH)
                        setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(app.getString(R.string.you_were_disconnected_due_to_a_switch_network)))
                    }
                }
                // Id 28 differs from the 20 used for the time-limit notification, so both can be
                // shown at once.
                NotificationManagerCompat.from(app).notify(28, builder.build())
            }
            app.preferencesManager.setConnected(false)
        }
        // Set after every call that passes the Connecting check, including the first.
        app.connectivityInitialized = true
    }
}
