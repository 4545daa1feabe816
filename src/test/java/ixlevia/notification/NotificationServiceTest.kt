package ixlevia.notification

import ang.service.V2RayServiceManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonPrimitive
import ixlevia.AppDriver
import ixlevia.storage.sharedpreferences.BASE_V_S
import ixlevia.storage.sharedpreferences.TOKEN_T
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The remote commands: each data key of a message the host delivers to the service, in the order the service checks them. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    /**
     * One driver per test instance, so each test starts from its own backend and preferences.
     */
    private val driver = AppDriver()
    private val prefs = driver.preferences

    @After
    fun stop() {
        // The holder outlives the service and the test; clearing it keeps a moved base URL from
        // reaching the next test.
        NotificationService.baseUrlHolder.value = null
        driver.stop()
    }

    private fun NotificationService.deliver(key: String, value: String = "1") =
        onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData(key, value).build())

    private fun baseV() = prefs.encryptedPrefs.getString(BASE_V_S, null)

    @Test
    fun eachDataKeyHasItsEffect() {
        // A distinctive planId shows when the app has read the config.
        driver.backend.setAppConfig("planId", JsonPrimitive(3))
        driver.signedIn().start()
        val service = Robolectric.setupService(NotificationService::class.java)
        driver.until("the config") { prefs.config?.planId == 3 }

        service.onNewToken("new-fcm-token")
        // The new FCM token reaches the backend asynchronously, hence the wait.
        driver.until("the FCM registration") { driver.backend.fcmRegistrations().any { it.get("f_token").asString == "new-fcm-token" } }

        service.deliver("base_url_n", "https://moved.example")
        // base_url_n takes effect asynchronously, while base_url takes effect at once; restoring
        // the backend URL keeps the later commands reaching it.
        driver.until("the new base URL") { prefs.getBaseUrl() == "https://moved.example" }
        service.deliver("base_url", driver.backend.baseUrl())
        assertEquals(driver.backend.baseUrl(), prefs.getBaseUrl())

        prefs.putValue(prefs.encryptedPrefs, "LAST_UPDATE_DATE", 1L)
        service.deliver("base_v_force_g")
        // The default of 1 means a missing key would fail here; only an explicit 0 passes.
        assertEquals(0L, prefs.encryptedPrefs.getLong("LAST_UPDATE_DATE", 1L))

        service.deliver("base_v", "v1")
        service.deliver("base_v", "v2")
        // base_v keeps the first value it stored; v2 does not replace v1.
        assertEquals("v1", baseV())
        service.deliver("base_v_force", "v3")
        assertEquals("v3", baseV())
        // base_v_force overwrites, and an empty value removes the entry.
        service.deliver("base_v_force", "")
        assertNull(baseV())

        prefs.putValue(prefs.encryptedPrefs, TOKEN_T, "t")
        service.deliver("base_t_clean")
        assertNull(prefs.getTokenT())

        // The install source is set to store.a for the checks below.
        shadowOf(driver.app.packageManager).setInstallSourceInfo(driver.app.packageName, "store.a", "store.a")
        // store.a is not the store the app expects.
        service.deliver("base_v_google", "v4")
        assertNull(baseV())
        // trapExit returns the exit status, or null when the app did not exit.
        assertNull(AppDriver.trapExit { service.deliver("base_v_google_mh_mg") })
        assertEquals(0, AppDriver.trapExit { service.deliver("base_v_google_mh") })
        // A matching store gives no exit.
        assertNull(AppDriver.trapExit { service.deliver("base_v_check_only_i", "store.a") })
        prefs.setConnected(true)
        // With a foreign store this key ends the connection without exiting the app.
        assertNull(AppDriver.trapExit { service.deliver("base_v_check_only_i_2", "store.b") })
        assertFalse(prefs.isConnected()!!)
        // The same foreign store under base_v_check_only_i exits with status 0.
        assertEquals(0, AppDriver.trapExit { service.deliver("base_v_check_only_i", "store.b") })

        prefs.setConnected(true)
        service.deliver("check")
        assertFalse(prefs.isConnected()!!)
        assertEquals(0, AppDriver.trapExit { service.deliver("check_2") })
        prefs.setConnected(true)
        // The address must be the selected server's; the disconnect is asynchronous.
        service.deliver("server_check_2", prefs.getSelectedServer()!!.address!!)
        driver.until("the server check") { prefs.isConnected() == false }

        // p_check exits and also drops the stored config.
        assertEquals(0, AppDriver.trapExit { service.deliver("p_check") })
        assertNull(prefs.config)

        // base_c_all removes the saved login and deletes every database file.
        service.deliver("base_c_all")
        assertNull(prefs.getLoginRequest())
        assertTrue(driver.app.databaseList().isEmpty())
    }

    @Test
    fun serverCheckEndsAConnectedSessionOnItsServer() {
        driver.signedIn().vpnGranted().connect(driver.start())
        val service = Robolectric.setupService(NotificationService::class.java)
        // The exit comes from another thread, so the wait stays inside trapExit to catch it.
        assertEquals(0, AppDriver.trapExit {
            service.deliver("server_check", prefs.getSelectedServer()!!.address!!)
            driver.until("the exit") { AppDriver.exitStatus != null }
        })
        assertFalse(V2RayServiceManager.isRunning)
        assertFalse(prefs.isConnected()!!)
    }
}
