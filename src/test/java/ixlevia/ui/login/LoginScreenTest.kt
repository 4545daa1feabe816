package ixlevia.ui.login

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.LoginBindingBase
import ixlevia.AppDriver
import ixlevia.ui.homei.MainYashaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import senso.vpn.android.R

/** The account screens as the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun screen(activity: MainYashaActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navMain)!!.childFragmentManager.fragments.firstOrNull()

    /** Starts the app and waits for the login form, which shows once the app's config has arrived. */
    private fun loginForm(activity: MainYashaActivity): LoginBindingBase {
        driver.until("the login form") { ((screen(activity) as? LoginFragment)?.binding as? LoginBindingBase)?.rootLayout?.visibility == View.VISIBLE }
        return (screen(activity) as LoginFragment).binding as LoginBindingBase
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The latest dialog's texts. */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    private fun landsOnMain(activity: MainYashaActivity, message: String) {
        driver.until("the main screen") { driver.mainFragment(activity) != null }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signingInChecksTheFieldsAndLandsOnTheMainScreen() {
        driver.registered()
        val activity = driver.start()
        val form = loginForm(activity)
        form.signInButton.performClick()
        assertEquals(activity.getString(R.string.validation_empty), form.emailLayout.error)
        form.emailInput.setText("a@b.c")
        form.passwordInput.setText("wrong")
        driver.until("typed") { (screen(activity) as LoginFragment).loginViewModel.configLiveData.value.toString().contains("password=wrong") }
        form.signInButton.performClick()
        driver.until("the refusal") { "Wrong email or password" in dialogTexts() }
        form.passwordInput.setText("secret")
        driver.until("typed") { (screen(activity) as LoginFragment).loginViewModel.configLiveData.value.toString().contains("password=secret") }
        form.signInButton.performClick()
        landsOnMain(activity, activity.getString(R.string.logged_in_successful))
        assertTrue(driver.preferences.getLoginRequest().toString().contains("password=secret"))
    }
}
