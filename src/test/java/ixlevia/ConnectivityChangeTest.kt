package ixlevia

import android.app.NotificationManager
import android.net.NetworkCapabilities
import ang.service.V2RayServiceManager
import ixlevia.ui.homei.MainYashaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

@RunWith(RobolectricTestRunner::class)
class ConnectivityChangeTest {
    /**
     * A field initializer, so each test gets a fresh driver, signed in with the VPN granted.
     */
    private val driver = AppDriver().signedIn().vpnGranted()
    private val app = driver.app as YashaApplication

    @After
    fun stop() = driver.stop()

    @Test
    fun aNetworkSwitchWhileConnectedStopsTheSessionNotifiesAndTheScreenLeavesIt() {
        val screen = Robolectric.buildActivity(MainYashaActivity::class.java).setup()
        val fragment = driver.connect(screen.get())
        // The user leaves the app, and the device goes from Wi-Fi over to mobile data.
        screen.pause().stop()
        // The session was connected over Wi-Fi, so cellular coming up is the network switch.
        driver.networkUp(NetworkCapabilities.TRANSPORT_CELLULAR)
        driver.until("the session stopped") { !V2RayServiceManager.isRunning && driver.preferences.isConnected() == false }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(app.getString(R.string.you_were_disconnected_due_to_a_switch_network),
            shadowOf(notifications.getNotification(28)).contentText)
        // Back in the app (as the notification opens it): the screen has left the session and the
        // Disconnected state has cleared the notifications.
        screen.start().resume()
        // The same fragment instance is read, so this only passes if the resumed screen kept it.
        driver.until("Start") { fragment.binding!!.connectStatusText.text == fragment.getString(R.string.start) }
        driver.until("the notifications cleared") { notifications.allNotifications.isEmpty() }
    }
}
