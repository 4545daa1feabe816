package ixlevia.ui.homei

import ang.service.V2RayServiceManager
import ang.util.StorageManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ixlevia.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import senso.vpn.android.R

/** The server sheet: open and close, groups, selection, the premium-only dialog, refresh. */
@RunWith(RobolectricTestRunner::class)
class MainServerSheetTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun openSheet(): Pair<MainYashaActivity, MainFragment> {
        val activity = driver.signedIn().start()
        val fragment = driver.mainFragment(activity)!!
        val list = fragment.binding!!.countryInclude.serverList
        // At least two group rows (Germany and Netherlands) must be listed before the sheet is
        // used.
        driver.until("the server groups") { list.childCount >= 2 }
        fragment.binding!!.headerLayout.performClick()
        driver.until("the sheet open") { fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        return activity to fragment
    }

    @Test
    fun theSheetOpensAndClosesWithItsArrow() {
        val (_, fragment) = openSheet()
        val screen = fragment.binding!!
        // The arrow reads 90 degrees when open and 270 when closed.
        assertEquals(90f, screen.arrowImage.rotation)
        screen.headerLayout.performClick()
        driver.until("the sheet closed") { fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(270f, screen.arrowImage.rotation)
    }

    @Test
    fun eachGroupExpandsAndAFreeServerIsSelected() {
        val (activity, fragment) = openSheet()
        val list = fragment.binding!!.countryInclude.serverList
        OnScreen.tap(list, "Netherlands")
        driver.until("the Netherlands servers") { "Netherlands 1" in OnScreen.texts(list) }
        OnScreen.tap(list, "Germany")
        // Expanding one group collapses the other.
        driver.until("the Germany servers") { "Germany 2" in OnScreen.texts(list) && "Netherlands 1" !in OnScreen.texts(list) }
        OnScreen.tap(list, "Germany 2")
        driver.until("Germany 2 in the header") { fragment.binding!!.currentServerNameText.text == "Germany 2" }
        assertEquals("Germany 2", activity.viewModel.selectedConfig.value!!.name)
        // Choosing a server also closes the sheet.
        driver.until("the sheet closed") { fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED }
    }

    @Test
    fun aPremiumOnlyServerWithoutAccessGetsTheSupportDialog() {
        val (activity, fragment) = openSheet()
        val list = fragment.binding!!.countryInclude.serverList
        OnScreen.tap(list, "Netherlands")
        driver.until("the Netherlands servers") { "Netherlands 1" in OnScreen.texts(list) }
        OnScreen.tap(list, "Netherlands 1")
        driver.until("the premium-only dialog") { OnScreen.dialog(activity.getString(R.string.only_s)) != null }
        assertNotNull(activity.viewModel.selectedConfig.value)
        // The previous selection is kept; the premium server is not selected.
        assertEquals(true, activity.viewModel.selectedConfig.value!!.name != "Netherlands 1")
    }

    @Test
    fun changingServerWhileConnectedAsksFirstThenConnectsTheNewOne() {
        val activity = driver.signedIn().vpnGranted().start()
        val fragment = driver.mainFragment(activity)!!
        driver.until("a server selected") { activity.viewModel.selectedConfig.value != null }
        driver.networkUp()
        // Connecting needs the network to be seen as up first.
        driver.until("the network") { fragment.networkAvailable }
        fragment.binding!!.ripplePulseLayout.performClick()
        driver.until("connected") { activity.viewModel.connectionState.value is MainViewModel.ConnectionState.FullConnected }
        // The target is always the German server that is not currently selected.
        val target = if (activity.viewModel.selectedConfig.value!!.name == "Germany 1") "Germany 2" else "Germany 1"
        val list = fragment.binding!!.countryInclude.serverList
        fragment.binding!!.headerLayout.performClick()
        driver.until("the German servers") { target in OnScreen.texts(list) }
        OnScreen.tap(list, target)
        val question = activity.getString(R.string.you_already_connected)
        driver.until("the question") { OnScreen.dialog(question) != null }
        OnScreen.tap(OnScreen.dialog(question)!!, activity.getString(R.string.yes))
        driver.until("the new server's tunnel") {
            // The profile's remarks use hyphens for spaces, so "Germany 2" is stored as
            // "Germany-2".
            V2RayServiceManager.isRunning && StorageManager.getProfile(StorageManager.selectedServer()!!)?.remarks == target.replace(' ', '-')
        }
        assertEquals(target, fragment.binding!!.currentServerNameText.text)
        driver.until("connected") { fragment.binding!!.connectStatusText.text == activity.getString(R.string.connected) }
    }

    @Test
    fun refreshReloadsTheListAndSaysSo() {
        val (_, fragment) = openSheet()
        fragment.binding!!.countryInclude.updateButton.performClick()
        // The refresh reports its success in a toast.
        driver.until("the refresh toast") { ShadowToast.getTextOfLatestToast() == "Updated successfully!" }
    }
}
