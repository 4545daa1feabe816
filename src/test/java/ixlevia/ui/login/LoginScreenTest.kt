package ixlevia.ui.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.providers.ApiClient
import app.ui.binding.FragmentRegisterBinding
import app.ui.binding.FragmentUpdatePasswordBinding
import app.ui.binding.FragmentLoginBinding
import app.ui.binding.FragmentForgotPasswordBinding
import auth.LoginRequest
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.client.android.Intents
import ixlevia.network.base.Success
import ixlevia.network.repositories.ConfigRepository
import ixlevia.storage.sharedpreferences.LOGIN_REQUEST
import ixlevia.ui.login.forgotpass.ForgotPasswordFragment
import ixlevia.ui.login.register.RegisterFragment
import ixlevia.ui.login.updateinfo.UpdatePassFragment
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import ixlevia.AppDriver
import ixlevia.ui.homei.MainYashaActivity
import ixlevia.ui.homei.OnScreen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import senso.vpn.android.R

/** The account screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * The nav host's child fragments hold the destination on show; this gives null before the
     * first one is added.
     */
    private fun screen(activity: MainYashaActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navMain)!!.childFragmentManager.fragments.firstOrNull()

    /** Starts the app and waits for the login form, which shows once the app's config has arrived. */
    private fun loginForm(activity: MainYashaActivity): FragmentLoginBinding {
        // The safe casts keep the polling going while another screen, or no binding yet, is in
        // place.
        driver.until("the login form") { ((screen(activity) as? LoginFragment)?.binding as? FragmentLoginBinding)?.rootLayout?.visibility == View.VISIBLE }
        return (screen(activity) as LoginFragment).binding as FragmentLoginBinding
    }

    private fun landsOnMain(activity: MainYashaActivity, message: String) {
        driver.until("the main screen") { driver.mainFragment(activity) != null }
        // Only the latest toast is compared, so any toast shown after this one would hide it.
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signingInChecksTheFieldsAndLandsOnTheMainScreen() {
        driver.registered()
        val activity = driver.start()
        val form = loginForm(activity)
        assertEquals("By signing in you agree to the privacy policy", form.root.findViewById<TextView>(R.id.tvPrivacy).text.toString())
        // With nothing typed yet, the email field shows the empty-field error.
        form.signInButton.performClick()
        assertEquals(activity.getString(R.string.validation_empty), form.emailLayout.error)
        form.emailInput.setText("a@b.c")
        form.passwordInput.setText("wrong")
        // Waits until the view model's request holds the typed password, so the tap sends this
        // password and not the previous one.
        driver.until("typed") { (screen(activity) as LoginFragment).loginViewModel.loginRequestLiveData.value.toString().contains("password=wrong") }
        form.signInButton.performClick()
        // This is the backend's refusal text for a wrong password.
        driver.until("the refusal") { OnScreen.dialog("Wrong email or password") != null }
        form.passwordInput.setText("secret")
        driver.until("typed") { (screen(activity) as LoginFragment).loginViewModel.loginRequestLiveData.value.toString().contains("password=secret") }
        form.signInButton.performClick()
        landsOnMain(activity, activity.getString(R.string.logged_in_successful))
        assertTrue(driver.preferences.getLoginRequest().toString().contains("password=secret"))
    }

    /** Answers the activity the screen started for a result, as the scanner or the account chooser would. */
    private fun answer(activity: MainYashaActivity, data: Intent) {
        // Takes the next intent started for a result; receiveResult hands the answer back to the
        // activity under that intent's request code.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun aScannedKeyLogsInAndAnotherFormIsRefused() {
        driver.registered()
        val activity = driver.start()
        val form = loginForm(activity)
        form.qrCard.performClick()
        // A key with no password after a colon is refused; the email:password form below logs in.
        answer(activity, Intent().putExtra(Intents.Scan.RESULT, "a@b.c"))
        assertEquals(activity.getString(R.string.not_valid), ShadowToast.getTextOfLatestToast())
        form.qrCard.performClick()
        answer(activity, Intent().putExtra(Intents.Scan.RESULT, "a@b.c:secret"))
        landsOnMain(activity, activity.getString(R.string.logged_in_successful))
    }

    @Test
    fun pastedCredentialsLogIn() {
        driver.registered()
        val activity = driver.start()
        val form = loginForm(activity)
        form.clipboardCard.performClick()
        assertEquals(activity.getString(R.string.clipboard_empty), ShadowToast.getTextOfLatestToast())
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("key", "a@b.c:secret"))
        form.clipboardCard.performClick()
        landsOnMain(activity, activity.getString(R.string.logged_in_successful))
    }

    @Test
    fun theChosenGoogleAccountLogsIn() {
        // There is no registered() call here: the backend makes the account on the first Google
        // login.
        val activity = driver.start()
        loginForm(activity).googleLoginLayout.performClick()
        answer(activity, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "g@b.c"))
        landsOnMain(activity, activity.getString(R.string.logged_in_successful))
        assertEquals("g@b.c", driver.preferences.getLoginRequest()?.email)
    }

    @Test
    fun aStoredLoginStartsOnTheMainScreenAndLogsInAgain() {
        val activity = driver.signedIn().start()
        // The backend records every login body, so one recorded call shows that the stored login
        // was sent.
        driver.until("the stored login sent") { driver.backend.recorded("auth/loginv3").isNotEmpty() }
        assertTrue(driver.mainFragment(activity) != null)
    }

    @Test
    fun aRefusedStoredLoginShowsTheForm() {
        driver.registered()
        // This is a stored login the backend is expected to refuse at start.
        driver.preferences.putValue(driver.preferences.encryptedPrefs, LOGIN_REQUEST, LoginRequest(email = "a@b.c", password = "old"))
        loginForm(driver.start())
        // The refused login is removed from storage.
        assertNull(driver.preferences.getLoginRequest())
    }

    /** Opens the register screen from the login form and fills it in for n@b.c. */
    private fun registerForm(activity: MainYashaActivity): FragmentRegisterBinding {
        loginForm(activity).registerLayout.performClick()
        driver.until("the register screen") { screen(activity) is RegisterFragment }
        val form = (screen(activity) as RegisterFragment).binding as FragmentRegisterBinding
        form.emailInput.setText("n@b.c")
        form.passwordInput.setText("pw")
        form.confirmPasswordInput.setText("pw")
        // Waits for the last field typed to reach the form state before the form is used.
        driver.until("typed") { form.viewModel.formState.value?.confirmPassword == "pw" }
        return form
    }

    @Test
    fun aRegisteredAccountLogsIn() {
        val activity = driver.start()
        registerForm(activity).signInButton.performClick()
        landsOnMain(activity, activity.getString(R.string.logged_in_successful))
        // showedToast is used here because the login toast comes after this one and is the latest.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.registration_successful)))
        assertEquals("n@b.c", driver.preferences.getLoginRequest()?.email)
    }

    @Test
    fun turningTheScreenBeforeTheRegisterMessageCrashesNothing() {
        // Built through a controller rather than driver.start(), since the rotation below needs
        // configurationChange.
        val controller = Robolectric.buildActivity(MainYashaActivity::class.java).setup()
        val crashes = mutableListOf<Throwable>()
        // Collects the main thread's uncaught exceptions so the end of the test can assert there
        // were none.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Looper.getMainLooper().thread) crashes.add(e) }
        val form = registerForm(controller.get())
        var planArrived = false
        // Observed forever, without a lifecycle, and set up before the tap, so the value is caught
        // even across the rotation.
        controller.get().viewModel.pending.observeForever { if (it == true) planArrived = true }
        form.signInButton.performClick()
        // The screen turns in the short pause between the account's plan and the message.
        driver.until("the account's plan") { planArrived }
        // Robolectric recreates the activity for this change unless the activity declares that it
        // handles orientation itself.
        controller.configurationChange(Configuration(controller.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // Runs the main looper's messages that come due in the next 300 ms, the delayed message
        // among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aForgottenPasswordIsMailed() {
        driver.registered()
        val activity = driver.start()
        loginForm(activity).forgotPasswordButton.performClick()
        driver.until("the reset screen") { screen(activity) is ForgotPasswordFragment }
        val form = (screen(activity) as ForgotPasswordFragment).binding as FragmentForgotPasswordBinding
        form.emailInput.setText("a@b.c")
        form.submitButton.performClick()
        driver.until("back on the login screen") { screen(activity) is LoginFragment }
        assertEquals(activity.getString(R.string.password_reset_sent), ShadowToast.getTextOfLatestToast())
        // Exactly one reset mail is expected; the backend sends the email together with a new
        // random password.
        assertEquals("a@b.c", driver.backend.sentMails().single().get("email").asString)
    }

    @Test
    fun updatedEmailAndPasswordReachTheBackendAndTheStoredLogin() {
        val activity = driver.signedIn().start()
        // Waits for both the stored login to be sent and the main screen to be up before
        // navigating away from it.
        driver.until("the stored login sent") { driver.backend.recorded("auth/loginv3").isNotEmpty() && driver.mainFragment(activity) != null }
        // No line of the app opens this screen (no config, account or menu entry); the test opens it.
        (activity.supportFragmentManager.findFragmentById(R.id.navMain) as NavHostFragment).navController.navigate(R.id.updatePassFragment)
        driver.until("the update screen") { screen(activity) is UpdatePassFragment }
        val form = (screen(activity) as UpdatePassFragment).binding as FragmentUpdatePasswordBinding
        form.emailInput.setText("n@b.c")
        form.passwordInput.setText("pw")
        form.confirmPasswordInput.setText("pw")
        driver.until("typed") { form.viewModel.formState.value?.confirmPassword == "pw" }
        form.signInButton.performClick()
        landsOnMain(activity, activity.getString(R.string.update_successful))
        // Relies on LoginRequest's text listing email right before password.
        assertTrue(driver.preferences.getLoginRequest().toString().contains("email=n@b.c, password=pw"))
        // A fresh login with the new credentials shows that the backend changed the account, not
        // only the stored copy.
        val login = runBlocking { ConfigRepository.Impl(ApiClient(driver.app).apiService, driver.app, driver.preferences).login(LoginRequest(email = "n@b.c", password = "pw")).toList() }
        assertTrue(login.any { it is Success<*> })
    }
}
