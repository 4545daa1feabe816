package ixlevia.ad

import android.view.View
import com.google.android.gms.ads.FullScreenAd
import com.google.gson.JsonPrimitive
import ixlevia.AppDriver
import ixlevia.ui.homei.MainYashaActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import senso.vpn.android.R

/** The app's ads: the app-open ad at start, extra time by an ad, and the load reports to the backend's ad log. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val driver = AppDriver()

    /**
     * FullScreenAd's state is static and outlives each test instance. Ads load unless a test turns
     * fill off.
     */
    init {
        FullScreenAd.fill = true
        FullScreenAd.SHOWN.clear()
    }

    @After
    fun stop() = driver.stop()

    /**
     * True when the backend has a load report of that type with that status.
     */
    private fun report(type: String, status: Boolean) =
        driver.backend.adReports().any { it["type"].asString == type && it["status"].asBoolean == status }

    /** Starts signed in with a session that began now, and waits for the config. */
    private fun startInSession(): MainYashaActivity {
        // The session starts now, so the countdown below starts from a known time.
        driver.signedIn().preferences.setCurrentTime(System.currentTimeMillis())
        val activity = driver.start()
        driver.until("the config") { activity.viewModel.accountLive.value != null }
        return activity
    }

    /** Connects the selected server from the main screen and waits until the connect completes. */
    private fun connect(): MainYashaActivity {
        val activity = driver.signedIn().vpnGranted().start()
        driver.until("the config") { activity.viewModel.accountLive.value != null }
        // Drops the ads shown at start, so the assertions count only what the connect brought.
        FullScreenAd.SHOWN.clear()
        driver.connect(activity)
        return activity
    }

    @Test
    fun theRewardedAdAfterConnectingIsShownAndTheConnectCompletesAfterIt() {
        val activity = connect()
        // The rewarded unit the connect shows when the backend configures no ad unit.
        assertEquals(listOf("ca-app-pub-3940256099942544/5224354917"), FullScreenAd.SHOWN)
        assertEquals(activity.getString(R.string.connected), driver.mainFragment(activity)!!.binding!!.connectStatusText.text)
        driver.until("the ad's load reported") { report("connect", true) }
    }

    @Test
    fun theConfiguredInterstitialAfterConnectingIsShownAndTheConnectCompletesAfterIt() {
        driver.backend.setAppConfig("adType", JsonPrimitive("interstitial"))
        driver.backend.setAppConfig("adUnitId", JsonPrimitive("ca-app-pub-3940256099942544/8691691433"))
        connect()
        assertEquals(listOf("ca-app-pub-3940256099942544/8691691433"), FullScreenAd.SHOWN)
        // The kind of the ad shown last.
        assertEquals("InterstitialAd", FullScreenAd.SHOWN_KINDS.last())
        driver.until("the interstitial's load reported") { report("connect", true) }
    }

    @Test
    fun whileConnectedTheNextCheckInBringsTheAppOpenAd() {
        val activity = connect()
        FullScreenAd.SHOWN.clear()
        // The update button brings the next check-in.
        driver.mainFragment(activity)!!.binding!!.countryInclude.updateButton.performClick()
        driver.until("the app-open ad") { activity.getString(R.string.interstitial_appopen_id) in FullScreenAd.SHOWN }
    }

    @Test
    fun withAdsOffTheConnectCompletesWithoutAnAd() {
        driver.backend.setAppConfig("adsEnabled", JsonPrimitive(false))
        connect()
        assertTrue(FullScreenAd.SHOWN.isEmpty())
    }

    @Test
    fun theAppOpenAdShowsAtStartAndItsLoadIsReported() {
        val activity = driver.signedIn().start()
        driver.until("the app-open ad's load reported") { report("0- app open", true) }
        assertEquals(listOf(activity.getString(R.string.interstitial_appopen_id)), FullScreenAd.SHOWN)
        driver.until("the ad click event") { driver.backend.adClicks().isNotEmpty() }
    }

    @Test
    fun noAppOpenAdWhenAdsAreOff() {
        driver.backend.setAppConfig("adsEnabled", JsonPrimitive(false))
        val activity = driver.signedIn().start()
        val days = driver.mainFragment(activity)!!.binding!!.root.findViewById<android.widget.TextView>(R.id.tvRemainDays)
        // Waits for the plan from the config, so the absence of an ad below is not just too early.
        driver.until("the plan's days") { days.text == "Remaining days: 0" }
        assertTrue(FullScreenAd.SHOWN.isEmpty())
        assertFalse(report("0- app open", true))
    }

    @Test
    fun aWatchedRewardedAdAddsTwentyMinutesAndHidesTheButtonUntilTheNextAdMay() {
        val activity = startInSession()
        val screen = driver.mainFragment(activity)!!.binding!!
        screen.addTimeButton.performClick()
        driver.until("the time added") { ShadowToast.getTextOfLatestToast() == "Time added successfully" }
        // The fallback 30 minutes of an unaccepted reward, less the time used, plus the 20 minutes.
        driver.until("the countdown") { screen.countDownText.text.startsWith("00:49:") }
        // 20 minutes in milliseconds: 1,200,000.
        assertEquals(20 * 60 * 1000L, driver.preferences.extraTime)
        assertEquals(View.INVISIBLE, screen.buttonLayout.visibility)
        assertFalse(activity.mProgressLoaderDialog.isShowing)
        driver.until("the rewarded ad's load reported") { report("1- connected app open", true) }
        // Five minutes on the main looper clock, with no real waiting, bring the button back.
        shadowOf(activity.mainLooper).idleFor(Duration.ofMinutes(5))
        assertEquals(View.VISIBLE, screen.buttonLayout.visibility)
        assertEquals("Watch 1 ad to get extra time", screen.adWatchText.text)
    }

    @Test
    fun anAppOpenAdWithoutFillSaysSoClearsTheLoaderAndIsReported() {
        driver.backend.setAppConfig("adType", JsonPrimitive("appopen"))
        // The ad never loads, which covers both the add-time path and the app-open at start.
        FullScreenAd.fill = false
        val activity = startInSession()
        driver.mainFragment(activity)!!.binding!!.addTimeButton.performClick()
        driver.until("the message") { ShadowToast.getTextOfLatestToast() == "Not available, please try later" }
        assertFalse(activity.mProgressLoaderDialog.isShowing)
        driver.until("the failed loads reported") { report("4- connected", false) && report("0- app open", false) }
    }

    @Test
    fun anInterstitialAdsLoadIsReported() {
        driver.backend.setAppConfig("adType", JsonPrimitive("interstitial"))
        val activity = startInSession()
        driver.mainFragment(activity)!!.binding!!.addTimeButton.performClick()
        driver.until("the interstitial's load reported") { report("4- connected", true) }
        // The count includes every ad shown since the start, not only the interstitial.
        assertEquals(2, FullScreenAd.SHOWN.size)
    }
}
