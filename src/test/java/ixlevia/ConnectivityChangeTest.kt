package ixlevia

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import senso.vpn.android.R

@RunWith(RobolectricTestRunner::class)
class ConnectivityChangeTest {
    private val driver = AppDriver()
    private val app = driver.app as YashaApplication

    @After
    fun stop() = driver.stop()

    /** The device's network now goes over [transport], as its callbacks hear it. */
    private fun networkOver(transport: Int) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
    }

    @Test
    fun aNetworkSwitchWhileConnectedStopsTheSessionAndNotifies() {
        networkOver(NetworkCapabilities.TRANSPORT_CELLULAR)
        driver.until("the first network") { app.connectivityInitialized }
        driver.preferences.setConnected(true)
        networkOver(NetworkCapabilities.TRANSPORT_WIFI)
        driver.until("the session marked stopped") { driver.preferences.isConnected() == false }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(28)
        assertEquals(app.getString(R.string.you_were_disconnected_due_to_a_switch_network), shadowOf(shown).contentText)
    }
}
