package ixlevia.ui.homei

import android.content.ClipboardManager
import android.content.Intent
import ixlevia.AppDriver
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

/** Share, contact support, the options menu's items and back. */
@RunWith(RobolectricTestRunner::class)
class MainMenuLinksTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun started(): Pair<MainYashaActivity, MainFragment> {
        val activity = driver.signedIn().start()
        val fragment = driver.mainFragment(activity)!!
        // Menu actions need the account loaded first.
        driver.until("the config") { activity.viewModel.accountLive.value != null }
        return activity to fragment
    }

    private fun opened(): Intent = shadowOf(driver.app).nextStartedActivity

    @Test
    fun shareSendsTheStoreLink() {
        val (_, fragment) = started()
        fragment.binding!!.shareImage.performClick()
        // Sharing goes through a chooser, so the send intent is wrapped in EXTRA_INTENT.
        val shared = opened().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=senso.vpn.android"))
    }

    @Test
    fun supportFromTheButtonAndFromTheMenuOpensOneLink() {
        val (activity, fragment) = started()
        fragment.binding!!.premiumButton.performClick()
        assertEquals("tg://resolve?domain=support", opened().dataString)
        shadowOf(activity).clickMenuItem(R.id.menuSupport)
        // The button and the menu item open the same support link.
        assertEquals("tg://resolve?domain=support", opened().dataString)
    }

    @Test
    fun rateAsksForFeedbackAndCopyTakesTheVersion() {
        val (activity, _) = started()
        shadowOf(activity).clickMenuItem(R.id.menuRate)
        assertTrue(OnScreen.dialog(activity.getString(R.string.your_feedback)) != null)
        shadowOf(activity).clickMenuItem(R.id.menuCopy)
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
        // Copy puts the app's version, 23, on the clipboard.
        assertEquals("23", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun exitEndsTheApp() {
        val (activity, _) = started()
        // Exit ends the process with status 0.
        assertEquals(0, AppDriver.trapExit { shadowOf(activity).clickMenuItem(R.id.menuExit) })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backKeepsTheAppRunning() {
        val (activity, _) = started()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back alone does not finish the activity.
        assertFalse(activity.isFinishing)
    }
}
