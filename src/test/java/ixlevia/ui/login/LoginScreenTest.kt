package ixlevia.ui.login

import android.os.Looper
import android.view.View
import app.network.model.RegisterRequest
import app.providers.ApiClient
import app.ui.binding.LoginBindingBase
import backend.BackendServer
import ixlevia.base.AdCryptoHelper
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.ui.homei.MainYashaActivity
import java.net.ProxySelector
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import senso.vpn.android.R

/** The login screen as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val backend = BackendServer()

    @After
    fun stop() = backend.stop()

    /** Background calls and the screens' timers get a few seconds. */
    private fun settle() = repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun signingInWithARegisteredAccountStoresTheLogin() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesStorage.getInstance(app)
        preferences.setBaseUrl(backend.start(0))
        backend.setAppIdentity(AdCryptoHelper.getDeviceId(app, false))
        ProxySelector.setDefault(ProxySelector.of(backend.address()))
        runBlocking {
            ConfigRepository.Impl(ApiClient(app).apiService, app, preferences)
                .register(RegisterRequest(email = "a@b.c", password = "secret")).toList()
        }

        val activity = Robolectric.buildActivity(MainYashaActivity::class.java).setup().get()
        settle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.navMain)!!
            .childFragmentManager.fragments.single() as LoginFragment
        val form = screen.binding as LoginBindingBase
        // The form shows once the app's config has arrived.
        assertEquals(View.VISIBLE, form.rootLayout.visibility)
        form.emailInput.setText("a@b.c")
        form.passwordInput.setText("secret")
        settle()
        form.signInButton.performClick()
        settle()
        assertEquals("a@b.c", preferences.getLoginRequest()?.email)
    }
}
