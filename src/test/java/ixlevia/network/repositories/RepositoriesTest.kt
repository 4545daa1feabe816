package ixlevia.network.repositories

import analytics.AdLogEntry
import android.app.Application
import androidx.room.Room
import app.network.model.RegisterRequest
import app.providers.ApiClient
import app.v2ray.ConfigRequest
import app.v2ray.GetConfigRes
import app.v2ray.GetServersRes
import auth.LoginRequest
import auth.LoginResponse
import backend.BackendServer
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.logConnectEvent
import ixlevia.network.base.ErrorResult
import ixlevia.network.base.LoadState
import ixlevia.network.base.NetworkError
import ixlevia.network.base.Success
import ixlevia.storage.database.AppDatabase
import ixlevia.storage.sharedpreferences.PreferencesStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.ProxySelector

/** The repositories as the app builds them (ApiClient, the base-URL setting) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own backend with
     * fresh accounts and records.
     */
    private val server = BackendServer()
    private lateinit var context: Application
    private lateinit var preferences: PreferencesStorage

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        preferences = PreferencesStorage.getInstance(context)
        // The URL that start returns becomes the base URL every repository call reads from the
        // preferences.
        preferences.setBaseUrl(server.start(0))
        // Server links are ciphered for one device; giving the backend this device's id is what
        // lets the app read them.
        server.setAppIdentity(AdCryptoHelper.getDeviceId(context, false))
        // Any host the client asks for is proxied to the local server, so no request leaves the
        // machine.
        ProxySelector.setDefault(ProxySelector.of(server.address()))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each call builds a new ApiClient, so whatever carries from one call to the next, such as the
     * session token, has to outlive that one instance.
     */
    private fun auth() = ConfigRepository.Impl(ApiClient(context).apiService, context, preferences)
    private fun config() = ConfigRepositoryBase.Impl(ApiClient(context).apiService, context, preferences)

    /** The one result a repository flow emits between Loading and Idle. */
    private fun result(flow: suspend () -> Flow<*>) = runBlocking { flow().toList() }.single { it !is LoadState }

    @Test
    fun registeredUserLogsInAndAWrongPasswordIsANetworkError() {
        // Login depends on this registration; the account exists only in this test's backend.
        assertTrue(result { auth().register(RegisterRequest(email = "a@b.c", password = "secret")) } is Success<*>)
        val login = result { auth().login(LoginRequest(email = "a@b.c", password = "secret")) } as Success<*>
        assertEquals("a@b.c", (login.data as LoginResponse).user.email)
        // A refused login arrives as an ErrorResult holding a NetworkError, not as a thrown
        // exception.
        val wrong = result { auth().login(LoginRequest(email = "a@b.c", password = "wrong")) } as ErrorResult
        assertTrue(wrong.errorData is NetworkError)
    }

    @Test
    fun serversAreCachedConfigFetchedAndLogsRecorded() {
        val servers = result { config().getServers(1, false, null, null) } as Success<*>
        val list = (servers.data as GetServersRes).servers!!.v2ray!!
        // This in-memory database is separate from the app's file database, and main-thread
        // queries are allowed because runBlocking runs the DAO on the test thread.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // Clearing first makes the stored count equal to exactly this list.
        runBlocking { database.configDao().clearAll(); list.forEach { database.configDao().insert(it) } }
        assertEquals(list.size, runBlocking { database.configDao().getAll() }.size)
        // An empty list would pass the count check above with nothing stored.
        assertTrue(list.isNotEmpty())

        val appConfig = result { config().fetchConfig(ConfigRequest("isp", "127.0.0.1", false, "DE")) } as Success<*>
        assertEquals(true, (appConfig.data as GetConfigRes).android.errorLoggingEnabled)

        // The connect event is sent as one log whose description is "Connect".
        runBlocking { logConnectEvent("WIFI|127.0.0.1|isp", preferences, "label", "Frankfurt-1", "user", config()) }
        assertEquals("Connect", server.logs().single().get("description").asString)
        // The flow's result is not checked; only the backend's record of the report is.
        result { config().reportError(AdLogEntry(false, "banner", "user", "Frankfurt", "no fill", "Pixel", "interstitial")) }
        assertEquals("no fill", server.adReports().single().get("error").asString)
    }

    @Test
    fun theSessionTokenComesBackAsBearerOnAccountCalls() {
        // Every call goes to the setting's base URL (the stand-in), not to ApiClient's own base.
        assertEquals(NetworkError.Unauthorized, (result { config().getPlan() } as ErrorResult).errorData)
        // This registration gives the session its token; getPlan failed with Unauthorized before
        // it.
        result { auth().register(RegisterRequest(email = "b@b.c", password = "secret")) }
        // A refused login, which carries no token, leaves the session's token in place.
        result { auth().login(LoginRequest(email = "b@b.c", password = "wrong")) }
        // Succeeds only if the token from registration is still sent after the refused login.
        assertTrue(result { config().getPlan() } is Success<*>)
    }
}
