package ixlevia.ui.homei

import com.google.gson.JsonPrimitive
import ixlevia.AppDriver
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegrityTokenTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    @Test
    fun aRefusedIntegrityTokenIsStoredAsAnErrorAndTheStartGoesOn() {
        // A config without the update check, which would clear the refused token to ask again.
        driver.backend.setAppConfig("hasUpdateCheck", JsonPrimitive(false))
        val activity = driver.signedIn().start()
        driver.until("the refused token") { driver.preferences.getToken()?.startsWith("Error_") == true }
        val screen = driver.mainFragment(activity)!!.binding!!
        driver.until("the config's server on screen") { screen.currentServerNameText.text.isNotEmpty() }
    }
}
