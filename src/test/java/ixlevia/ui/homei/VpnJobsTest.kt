package ixlevia.ui.homei

import ang.service.V2RayServiceManager
import ixlevia.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import senso.vpn.android.R

/** The VPN jobs of the main screen, through the started app, the backend and the tunnel stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VpnJobsTest {
    private val driver = AppDriver().signedIn().vpnGranted()
    private lateinit var fragment: MainFragment

    @After
    fun stop() {
        V2RayServiceManager.silent = false
        driver.stop()
    }

    private fun status() = fragment.binding!!.connectStatusText.text.toString()

    private fun state() = fragment.viewModel.connectionState.value

    /** The main screen with the backend's server list, then the network up. */
    private fun mainScreen(): MainYashaActivity {
        val activity = driver.start()
        fragment = driver.mainFragment(activity)!!
        driver.until("a server selected") { fragment.viewModel.selectedConfig.value != null }
        driver.networkUp()
        driver.until("the network") { fragment.networkAvailable }
        return activity
    }

    private fun tapConnect() = fragment.binding!!.ripplePulseLayout.performClick()

    private fun connect() {
        tapConnect()
        driver.until("Starting...") { status() == "Starting..." }
        driver.until("Connected") { state() is MainViewModel.ConnectionState.FullConnected }
    }

    @Test
    fun startConnectsTheSelectedServerAndReportsIt() {
        mainScreen()
        connect()
        assertEquals(fragment.getString(R.string.connected), status())
        assertTrue(driver.preferences.isConnected() == true)
        driver.until("the connect log") { driver.backend.logs().any { it.get("type_id")?.asInt == 1 } }
    }
}
