package ixlevia.ui.homei

import android.os.Looper
import android.view.View
import android.widget.Button
import ang.service.V2RayServiceManager
import ixlevia.AppDriver
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import senso.vpn.android.R

/** The VPN jobs of the main screen, through the started app, the backend and the tunnel stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VpnJobsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own signed-in driver with
     * vpnGranted() applied.
     */
    private val driver = AppDriver().signedIn().vpnGranted()
    private lateinit var fragment: MainFragment

    @After
    fun stop() = driver.stop()

    private fun status() = fragment.binding!!.connectStatusText.text.toString()

    private fun state() = fragment.viewModel.connectionState.value

    /** The main screen with the backend's server list, then the network up. */
    private fun mainScreen(): MainYashaActivity {
        val activity = driver.start()
        fragment = driver.readyToConnect(activity)
        return activity
    }

    private fun logged(type: Int) = driver.backend.logs().any { it.get("type_id")?.asInt == type }

    /** The button with [text] in the dialogs on screen, the latest first. */
    private fun dialogButton(text: String): Button? {
        val views = ArrayList<View>()
        // findViewsWithText matches part of a view's text, ignoring case, so the Button filter
        // below drops labels and messages that only contain the word; the latest dialog is
        // searched first.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.asReversed()
            .forEach { it.window!!.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT) }
        return views.firstOrNull { it is Button } as Button?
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
        // The direct start (the config asks for no messaging token) leaves no token request pending.
        assertFalse(fragment.viewModel.forceRefresh)
        driver.until("the connect log") { driver.backend.logs().any { it.get("type_id")?.asInt == 1 } }
    }

    @Test
    fun aTapWhileConnectedDisconnectsAndASecondConnectWorks() {
        mainScreen()
        connect()
        tapConnect()
        // Waits for the tunnel flag as well as the label, so the next connect does not start while
        // a tunnel is still running.
        driver.until("Start") { status() == fragment.getString(R.string.start) && !V2RayServiceManager.isRunning }
        driver.until("the user disconnect log") { logged(3) }
        connect()
    }

    @Test
    fun theSessionCountdownEndsTheSessionWhenItRunsOut() {
        // The countdown's end is skipped for an expired plan.
        driver.backend.setPlan("a@b.c", "Monthly", 30)
        mainScreen()
        driver.until("the plan") { !fragment.isPlanExpired() }
        connect()
        driver.until("the countdown") { fragment.binding!!.countDownText.text.startsWith("00:29:") }
        // Moves the main looper's clock past the 30 minutes the countdown shows (00:29:xx once it
        // has ticked), running every message due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        driver.until("Start") { status() == fragment.getString(R.string.start) && !V2RayServiceManager.isRunning }
        driver.until("the time-limit log") { logged(4) }
        // currentTime goes back to 0 once the time limit ends the session.
        assertEquals(0L, driver.preferences.currentTime)
    }

    @Test
    fun aTapWhileConnectingAsksFirstAndYesStops() {
        // V2RayServiceManager.init clears this switch, so it has to be set after any init call;
        // with it on, the start neither comes up nor fails and the status stays at Starting...
        V2RayServiceManager.silent = true
        mainScreen()
        tapConnect()
        driver.until("Starting...") { status() == "Starting..." }
        tapConnect()
        // A tap while connecting asks for confirmation first; answering yes stops the attempt.
        dialogButton(fragment.getString(R.string.yes))!!.performClick()
        driver.until("Start") { status() == fragment.getString(R.string.start) }
        // The stopped attempt's watchdog is gone with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28))
        assertEquals(null, dialogButton(fragment.getString(R.string.try_again)))
    }

    @Test
    fun aStartThatNeverComesUpIsStoppedAndOffersTryAgainOrLater() {
        V2RayServiceManager.silent = true
        mainScreen()
        tapConnect()
        driver.until("Starting...") { status() == "Starting..." }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28))
        driver.until("try again") { dialogButton(fragment.getString(R.string.try_again)) != null }
        assertEquals(0, AppDriver.trapExit { dialogButton(fragment.getString(R.string.try_later))!!.performClick() })
    }
}
