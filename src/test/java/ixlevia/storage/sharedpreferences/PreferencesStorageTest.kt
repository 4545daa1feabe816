package ixlevia.storage.sharedpreferences

import android.app.Application
import app.v2ray.V2rayConfig
import auth.LoginRequest
import ip.IpResult
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesStorageTest {
    private lateinit var context: Application

    @Before
    fun setUp() {
        // Robolectric has no Android keystore; the encrypted preferences need one installed before
        // the first storage is built.
        AndroidKeyStoreProvider.install()
        context = RuntimeEnvironment.getApplication()
    }

    @Test
    fun valuesAndJsonValuesSurviveANewStorage() {
        val config = V2rayConfig(name = "Frankfurt", label = "vless://config", pingTime = 120L)
        val login = LoginRequest(email = "a@b.c", password = "secret", isGoogle = false)
        // The constructor is used rather than getInstance, so the second storage reads from disk
        // and not from a shared instance.
        PreferencesStorage(context).apply {
            baseUrl = "http://127.0.0.1:8080/"
            setToken("token-1")
            setExtraTime(600_000L)
            putValue(encryptedPrefs, CURRENT_CONFIG, config)
            putValue(encryptedPrefs, LOGIN_REQUEST, login)
        }
        val again = PreferencesStorage(context)
        assertEquals("http://127.0.0.1:8080/", again.getBaseUrl())
        assertEquals("token-1", again.token)
        assertEquals(600_000L, again.extraTime)
        assertEquals(config, again.currentConfig)
        assertEquals(login, again.loginRequest)
    }

    @Test
    fun readersUseTheKeysTheWritersUse() {
        val storage = PreferencesStorage(context)
        // An unset flag reads as false, not null.
        assertEquals(false, storage.isConnected())
        // setUserConnected, setConnected and isConnected share one key.
        storage.setUserConnected(true)
        assertEquals(true, storage.isConnected)
        storage.setConnected(false)
        assertEquals(false, storage.isConnected())

        // setIpResult, userIp and ipResult share one key; assigning null removes it.
        storage.setIpResult(IpResult(ip = "127.0.0.1", isp = "loopback"))
        assertEquals("loopback", storage.userIp?.isp)
        storage.userIp = null
        assertNull(storage.ipResult)
    }

    @Test
    fun unsetOrUnreadableJsonReadsAsNull() {
        val storage = PreferencesStorage(context)
        assertNull(storage.currentConfig)
        // Malformed JSON reads as null instead of throwing.
        storage.putValue(storage.encryptedPrefs, CONNECTED_CONFIG, "{not json")
        assertNull(storage.connectedConfig)
        // The application's first run stores a base URL; without one the default is read.
        storage.setBaseUrl(null)
        // A null base URL falls back to the built-in default.
        assertEquals("https://backend.example", storage.baseUrl)
    }
}
