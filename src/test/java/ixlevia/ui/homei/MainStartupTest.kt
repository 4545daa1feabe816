package ixlevia.ui.homei

import android.net.ConnectivityManager
import com.google.gson.JsonPrimitive
import ixlevia.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

/** The main screen's start-up chain after login, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainStartupTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun theStartUpFillsTheScreenStoresTheConfigsBaseUrlAndCachesTheServers() {
        val base = "http://localhost:${driver.backend.port()}"
        // Set before start(), so the config the app fetches on start-up already carries this base
        // URL; the getBaseUrl() assertion below checks that the app kept it.
        driver.backend.setAppConfig("baseUrl", JsonPrimitive(base))
        val activity = driver.signedIn().start()
        val screen = driver.mainFragment(activity)!!.binding!!
        driver.until("the IP, the plan and the server groups") {
            // The IP lookups answer the caller's own address, which over the loopback connection
            // is 127.0.0.1.
            screen.ipText.text == "127.0.0.1" && screen.planProgress.visibility != android.view.View.VISIBLE &&
                screen.countryInclude.serverList.adapter!!.itemCount >= 2
        }
        driver.until("the loader gone") { !activity.mProgressLoaderDialog.isShowing }
        assertEquals(base, driver.preferences.getBaseUrl())
        driver.until("the servers in the cache") { runBlocking { activity.viewModel.database.dao.getAll() }.size == 4 }
    }

    @Test
    fun withTheBackendStoppedTheCachedServersComeBackAndTheFailureDialogShows() {
        driver.signedIn()
        val first = Robolectric.buildActivity(MainYashaActivity::class.java).setup()
        driver.until("the servers in the cache") { runBlocking { first.get().viewModel.database.dao.getAll() }.size == 4 }
        // The first screen is torn down before the network goes away, so only the second one
        // starts offline and has to fall back on the cache.
        first.pause().stop().destroy()
        // The device goes offline, and the backend cannot be reached.
        shadowOf(driver.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        driver.stop()

        val activity = driver.start()
        val screen = driver.mainFragment(activity)!!.binding!!
        // With the backend stopped, these groups are expected to come from the cache the first
        // screen filled.
        driver.until("the cached server groups") { screen.countryInclude.serverList.adapter!!.itemCount >= 2 }
        // The second main screen reads the cache the first one opened, not a second copy of it.
        assertSame(first.get().viewModel.database.dao, activity.viewModel.database.dao)
        assertTrue(screen.currentServerNameText.text.isNotEmpty())
        driver.until("the failure dialog") { OnScreen.dialog(activity.getString(R.string.wifi_or_mobile_data)) != null }
    }
}
