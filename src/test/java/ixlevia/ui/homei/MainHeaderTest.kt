package ixlevia.ui.homei

import ixlevia.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import senso.vpn.android.R

/** The current-server header and the account/plan line. */
@RunWith(RobolectricTestRunner::class)
class MainHeaderTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theHeaderShowsTheSelectedServerWithItsFlagAndAnUnpaidPlanAsksForRecharge() {
        val activity = driver.signedIn().start()
        val screen = driver.mainFragment(activity)!!.binding!!
        val days = screen.root.findViewById<android.widget.TextView>(R.id.tvRemainDays)
        // An account without a plan shows 0 remaining days.
        driver.until("the plan's days") { days.text == "Remaining days: 0" }
        driver.until("the flag image") { screen.mainFlagImage.drawable != null }
        val selected = activity.viewModel.selectedConfig.value!!
        assertEquals(selected.name, screen.currentServerNameText.text)
        assertEquals(selected.subName, screen.currentServerSubNameText.text)
        // The flag image is fetched from the backend's images path.
        assertTrue(driver.backend.recorded("images").isNotEmpty())
        assertEquals("Please recharge your account", screen.isFreeText.text)
    }

    @Test
    fun aPaidPlanShowsItsDaysAndAnActiveAccount() {
        // The plan is set before start, so the first plan request already sees 30 days.
        driver.signedIn().backend.setPlan("a@b.c", "Monthly", 30)
        val activity = driver.start()
        val screen = driver.mainFragment(activity)!!.binding!!
        val days = screen.root.findViewById<android.widget.TextView>(R.id.tvRemainDays)
        driver.until("the plan's days") { days.text == "Remaining days: 30" }
        assertEquals("Your account is active", screen.isFreeText.text)
    }
}
