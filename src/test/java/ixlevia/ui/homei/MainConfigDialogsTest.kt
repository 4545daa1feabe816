package ixlevia.ui.homei

import com.google.gson.Gson
import ixlevia.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

/** The dialogs the app config asks for (the backend stand-in's config.json, changed per test). */
@RunWith(RobolectricTestRunner::class)
class MainConfigDialogsTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun startWith(vararg changes: Pair<String, Any>): MainYashaActivity {
        // Gson turns each Kotlin value (Int, Boolean, String) into the JSON the config file holds.
        changes.forEach { (name, value) -> driver.backend.setAppConfig(name, Gson().toJsonTree(value)) }
        return driver.signedIn().start()
    }

    private fun openedLink() = shadowOf(driver.app).nextStartedActivity?.dataString

    @Test
    fun anAvailableUpdateOffersTheStoreOrLater() {
        // 24 is one above the app's version of 23, so an update is offered but not forced.
        val activity = startWith("latestVersion" to 24)
        val text = activity.getString(R.string.app_new_application_update_is_available)
        driver.until("the update dialog") { OnScreen.dialog(text) != null }
        val dialog = OnScreen.dialog(text)!!
        assertTrue(activity.getString(R.string.remind_me_later) in OnScreen.texts(dialog.window!!.decorView))
        OnScreen.tap(dialog, activity.getString(R.string.update))
        // The store link names the app's own package.
        assertEquals("market://details?id=senso.vpn.android", openedLink())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // A minimum version above 23 forces the update.
        val activity = startWith("minVersion" to 24)
        val text = activity.getString(R.string.app_new_application_update_is_available)
        driver.until("the forced update dialog") { OnScreen.dialog(text) != null }
        val dialog = OnScreen.dialog(text)!!
        OnScreen.tap(dialog, "Website")
        assertEquals("https://support.example", openedLink())
        // Back leaves the forced dialog showing.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aNoticeThatIsNotSilentClosesTheApp() {
        // With isSilent false, confirming the message ends the app.
        val activity = startWith("isSilent" to false, "message" to "Down for maintenance")
        driver.until("the notice") { OnScreen.dialog("Down for maintenance") != null }
        OnScreen.tap(OnScreen.dialog("Down for maintenance")!!, activity.getString(R.string.global_ok))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePolicyShowsOnTheFirstStartAndTheFeedbackPromptOnTheNext() {
        // A first install: the preferences object of an earlier test (a static instance) forgets both answers.
        driver.preferences.encryptedPrefs.edit().remove("ACCEPT_POLICY_V2").remove("IS_SHOW_FEEDBACK").commit()
        val first = startWith()
        val attention = first.getString(R.string.attention)
        driver.until("the policy dialog") { OnScreen.dialog(attention) != null }
        OnScreen.tap(OnScreen.dialog(attention)!!, first.getString(R.string.got_it))
        val feedback = first.getString(R.string.your_feedback)
        // The feedback prompt never shows on the same start as the policy.
        assertTrue(OnScreen.dialog(feedback) == null)

        // A second start on the same preferences shows the feedback prompt instead of the policy.
        val next = Robolectric.buildActivity(MainYashaActivity::class.java).setup().get()
        driver.until("the feedback prompt") { OnScreen.dialog(feedback) != null }
        assertTrue(OnScreen.dialogs().none { it.ownerActivity == next && attention in OnScreen.texts(it.window!!.decorView) })
        // Yes asks Play for the review flow, which a host without the Play Store refuses.
        OnScreen.tap(OnScreen.dialog(feedback)!!, next.getString(R.string.yes).uppercase())
        assertTrue(OnScreen.dialog(feedback) == null)
        // The answer is recorded even though the review flow was refused.
        assertTrue(driver.preferences.encryptedPrefs.getBoolean("IS_SHOW_FEEDBACK", false))
    }

    @Test
    fun theServerWarningShows() {
        startWith("warnMsg" to "This account is used on too many devices")
        driver.until("the warning") { OnScreen.dialog("This account is used on too many devices") != null }
    }

    @Test
    fun theOfferImageShowsAndTellsWhenNotConnected() {
        // The image is served by the test backend at its own base URL.
        val activity = startWith("offerImageUrl" to driver.backend.baseUrl() + "/images/offer.png")
        val offer = driver.mainFragment(activity)!!.binding!!.offerImage
        driver.until("the offer image") { offer.visibility == android.view.View.VISIBLE && offer.drawable != null }
        offer.performClick()
        // Tapping the offer while disconnected shows this notice.
        driver.until("the not-connected notice") { OnScreen.dialog("You are not connected, please connect to the VPN and try again") != null }
    }
}
