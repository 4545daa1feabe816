package ixlevia.ui.homei

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonPrimitive
import ixlevia.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ping sweep of the server list and the automatic server test ("find the best server"). */
@RunWith(RobolectricTestRunner::class)
class BestServerTest {
    /**
     * The account is signed in and VPN consent granted, so connecting needs no dialog.
     */
    private val driver = AppDriver().signedIn().vpnGranted()
    private lateinit var activity: MainYashaActivity
    private lateinit var fragment: MainFragment

    @After
    fun stop() = driver.stop()

    private fun mainScreen() {
        activity = driver.start()
        fragment = driver.readyToConnect(activity)
    }

    private fun openSheet() {
        fragment.binding!!.headerLayout.performClick()
        driver.until("the sheet open") { fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    @Test
    fun theOpenServerListPingsItsServersAndShowsTheirDelays() {
        mainScreen()
        openSheet()
        // The backend stand-in's servers have addresses on this machine: the host's ping answers.
        driver.until("the delays in the rows") { OnScreen.texts(fragment.binding!!.countryInclude.serverList).any { it.matches(Regex("\\d+ ms")) } }
        // Every server in the list gets a ping time, not only the visible rows.
        driver.until("the delays in the list") { activity.viewModel.configs.value!!.all { it.pingTime != null } }
    }

    @Test
    fun findTheBestServerConnectsTheFirstServerThatComesUp() {
        mainScreen()
        openSheet()
        // The country card starts the automatic server test.
        fragment.binding!!.countryInclude.countryCard.performClick()
        driver.until("connected") { activity.viewModel.connectionState.value is MainViewModel.ConnectionState.FullConnected }
        // The first server in the test order is the one that connects.
        assertEquals(fragment.testConfigs.first().name, activity.viewModel.selectedConfig.value!!.name)
    }

    @Test
    fun withTheConnectionTypeOptionAFailedStartWalksEveryServerThenEndsTheApp() {
        // showProfileDownloader turns on the connection type option used below.
        driver.backend.setAppConfig("showProfileDownloader", JsonPrimitive(true))
        // Servers ciphered for another device: no link can be read here, so no server comes up.
        driver.backend.setAppIdentity("another device")
        mainScreen()
        fragment.binding!!.connectTypeSwitch.performClick()
        val status = AppDriver.trapExit {
            fragment.binding!!.ripplePulseLayout.performClick()
            driver.until("the app ended") { activity.isFinishing }
        }
        // After every server fails, the app exits with status 0.
        assertEquals(0, status)
        // Both free servers were tried; the premium one is not this account's.
        assertEquals(listOf("Germany 1", "Germany 2"), fragment.testConfigs.mapNotNull { it.name }.sorted())
        // testIndex ends at the number of servers tried.
        assertEquals(2, fragment.testIndex)
    }
}
