package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The channel of the disconnect notifications. The time-limit and the network-switch notices share
 * the id "yasha_vpn_info", so both builders give the same channel.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    private const val ID = "yasha_vpn_info"
    private const val NAME = "Senso VPN"

    /**
     * This returns the same id, name and importance as createNetworkChannel. Registering either
     * one again does not add a second channel.
     */
    fun createTimeLimitChannel() = NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_HIGH)

    fun createNetworkChannel() = NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_HIGH)
}
