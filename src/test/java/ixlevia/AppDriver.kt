package ixlevia

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.network.model.RegisterRequest
import app.providers.ApiClient
import auth.LoginRequest
import backend.BackendServer
import ixlevia.base.AdCryptoHelper
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.LOGIN_REQUEST
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainFragment
import ixlevia.ui.homei.MainViewModel
import ixlevia.ui.homei.MainYashaActivity
import java.net.ProxySelector
import java.security.Permission
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import senso.vpn.android.R

/**
 * Drives the started app as a device and a user would: the backend stand-in on this machine with the
 * app's settings pointed at it, a signed-in account, the network coming up, the VPN permission, and
 * waits on what a test expects to see.
 */
class AppDriver {
    val app = RuntimeEnvironment.getApplication()
    val preferences = PreferencesStorage.getInstance(app)
    val backend = BackendServer()

    init {
        // Set before any screen starts, so the app's calls go to the backend on this machine from
        // the first request.
        preferences.setBaseUrl(backend.start(0))
        // The backend learns the device id the app computes, so the two agree on who the app is.
        backend.setAppIdentity(AdCryptoHelper.getDeviceId(app, false))
        // Every host the app reaches through the default proxy selector lands on the backend. This
        // stays set for the JVM after stop().
        ProxySelector.setDefault(ProxySelector.of(backend.address()))
    }

    /** Registers an account with the backend and stores its login, as the login screen leaves it. */
    fun signedIn(email: String = "a@b.c", password: String = "secret"): AppDriver {
        registered(email, password)
        // Registered first, so the stored login names an account the backend knows. The app reads
        // it from the encrypted preferences under LOGIN_REQUEST.
        preferences.putValue(preferences.encryptedPrefs, LOGIN_REQUEST, LoginRequest(email = email, password = password))
        return this
    }

    /** Registers an account with the backend only, as another device would have. */
    fun registered(email: String = "a@b.c", password: String = "secret"): AppDriver {
        // toList collects the flow to its end, so the register call has finished when this
        // returns.
        runBlocking { ConfigRepository.Impl(ApiClient(app).apiService, app, preferences).register(RegisterRequest(email = email, password = password)).toList() }
        return this
    }

    /** The VPN permission as granted on a device (VpnService.prepare gives no intent). */
    fun vpnGranted(): AppDriver {
        // A null result means prepare returns no intent, so no permission screen comes up.
        ShadowVpnService.setPrepareResult(null)
        return this
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned.
     */
    fun start(): MainYashaActivity = Robolectric.buildActivity(MainYashaActivity::class.java).setup().get()

    /**
     * Null when the nav host at navMain holds no fragment, or its first child is not the main
     * screen.
     */
    fun mainFragment(activity: MainYashaActivity): MainFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navMain)?.childFragmentManager?.fragments?.firstOrNull() as? MainFragment

    /** The network comes up (Wi-Fi unless told): the registered callbacks hear it, as a device's would tell them. */
    fun networkUp(transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Throws when the shadow reports no active network.
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // The callbacks run on the test thread, not through the looper.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
    }

    /** The started main screen ready to connect: a server selected, then the network up. */
    fun readyToConnect(activity: MainYashaActivity): MainFragment {
        val fragment = mainFragment(activity)!!
        // The connect tap needs both a selected server and the network, so each is awaited before
        // connect taps.
        until("a server selected") { fragment.viewModel.selectedConfig.value != null }
        networkUp()
        until("the network") { fragment.networkAvailable }
        return fragment
    }

    /** Connects as a user would on the started main screen: ready to connect, the start button tapped. */
    fun connect(activity: MainYashaActivity): MainFragment {
        val fragment = readyToConnect(activity)
        fragment.binding!!.ripplePulseLayout.performClick()
        until("Connected") { fragment.viewModel.connectionState.value is MainViewModel.ConnectionState.FullConnected }
        return fragment
    }

    /** Lets the main looper and the app's background work run until [condition] holds. */
    fun until(what: String, seconds: Long = 15, condition: () -> Boolean) {
        // The timeout is wall-clock. Each round advances the paused main looper by 50 ms after a
        // 20 ms sleep, so its timers run ahead of real time.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            // fail throws AssertionError, which ends the wait and the test.
            if (System.currentTimeMillis() > end) fail("not seen in ${seconds}s: $what")
            // The sleep gives the app's background threads real time to progress.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun stop() = backend.stop()

    companion object {
        /** The status of the exit trapExit trapped last, once it came (on any thread). */
        @Volatile
        var exitStatus: Int? = null

        /**
         * Runs [block] with System.exit turned into an ExitTrapped, and gives the status the app exited with
         * (null: none), also when the exit came on one of the app's threads or the app caught the ExitTrapped.
         */
        fun trapExit(block: () -> Unit): Int? {
            // Restored in finally, so later code runs under the manager it had before.
            val before = System.getSecurityManager()
            // Cleared so a status left by an earlier trap is not reported for this block.
            exitStatus = null
            System.setSecurityManager(object : SecurityManager() {
                // Every other check passes, including the one that lets finally put the old
                // manager back.
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) {
                    // Recorded before the throw, because app code may catch ExitTrapped or the
                    // exit may come on another thread and never reach block.
                    exitStatus = status
                    throw ExitTrapped(status)
                }
            })
            try {
                block()
            } catch (e: ExitTrapped) {
                // Reached when the exit came on this thread and nothing caught it.
                return e.status
            } finally {
                System.setSecurityManager(before)
            }
            // Reached when the exit came on another thread or was caught. Null when there was no
            // exit.
            return exitStatus
        }
    }

    /**
     * A SecurityException, the type checkExit is declared to throw, so System.exit propagates it
     * instead of ending the JVM.
     */
    class ExitTrapped(val status: Int) : SecurityException("System.exit($status)")
}
