package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import senso.vpn.android.R

/**
 * Robolectric supplies real resources and views, so layouts inflate as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    // Screens inflate through their activity, which carries the app theme.
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Senso))

    private fun <B : ViewDataBinding> inflate(layout: Int): B =
        DataBindingUtil.inflate<B>(inflater, layout, null, false).also {
            // getBinding returning the same object shows the binding was registered on its root
            // view.
            assertSame(it, DataBindingUtil.getBinding<B>(it.root))
        }

    @Test
    fun mainScreenBindsItsViewsAndTheServerSheet() {
        val binding = inflate<ActivityMainBinding>(R.layout.activity_main)
        // The Impl class is what DataBinderMapperImpl builds for activity_main.
        assertTrue(binding is ActivityMainBindingImpl)
        assertEquals(R.id.clBtn, binding.buttonLayout.id)
        assertEquals(R.id.pbPlan, binding.planProgress.id)
        assertEquals(R.id.pbCurrentConfig, binding.currentConfigProgress.id)
        assertEquals(R.id.ivMainFlag, binding.mainFlagImage.id)
        assertEquals(R.id.ivArrow, binding.arrowImage.id)
        assertEquals(R.id.adWatch, binding.adWatchText.id)
        assertEquals(R.id.layout_ripplepulse, binding.ripplePulseLayout.id)
        assertEquals(R.id.tvConnectStatus, binding.tvStatus.id)
        val sheet = binding.countryInclude
        assertTrue(sheet is BottomSheetCountryBindingImpl)
        assertSame(sheet.root, sheet.rootBottomSheet)
        // The sheet is included directly under the main root, not nested deeper.
        assertSame(binding.root, sheet.root.parent)
        assertEquals(R.id.rvServers, sheet.serverList.id)
        assertEquals(R.id.countryCard, sheet.countryToggle.id)
        // Runs the bindings with no variables set; this must not throw.
        binding.executePendingBindings()
    }

    @Test
    fun serverRowsBindFlagArrowAndBadgeById() {
        val group = inflate<ItemServerBinding>(R.layout.item_server)
        // Both row layouts reuse the id ivMainFlag; each binding must resolve its own view.
        assertEquals(R.id.ivMainFlag, group.ivMainFlag.id)
        assertEquals(R.id.ivArrow, group.ivArrow.id)
        assertEquals(R.id.tvCount, group.statusText.id)
        assertEquals(R.id.tvCountry, group.countryText.id)
        assertEquals(R.id.divider, group.divider.id)
        val server = inflate<LayoutSecondBinding>(R.layout.layout_second)
        assertEquals(R.id.ivMainFlag, server.ivMainFlag.id)
        assertEquals(R.id.laPre, server.laPre.id)
        assertEquals(R.id.laSelected, server.selectedAnimation.id)
        assertEquals(R.id.tvOperator, server.operatorText.id)
    }

    @Test
    fun formsAndLoaderInflateIntoTheirBindings() {
        val reset = inflate<FragmentForgotPasswordBinding>(R.layout.fragment_forgot_password)
        assertEquals(R.id.btnReset, reset.submitButton.id)
        assertEquals(R.id.etEmail, reset.emailInput.id)
        // The loader binding is not an Impl class, yet the mapper still returns it.
        assertTrue(inflate<ViewDataBinding>(R.layout.dialog_progress_loader) is DialogProgressLoaderBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.bottom_sheet_country) is BottomSheetCountryBindingImpl)
        val login = inflate<FragmentLoginBinding>(R.layout.fragment_login)
        assertEquals(R.id.etPassword, login.passwordInput.id)
        assertEquals(R.id.clRoot, login.rootLayout.id)
        assertEquals(R.id.cvClipboard, login.clipboardCard.id)
        assertEquals(R.id.llRegister, login.registerLayout.id)
        val register = inflate<FragmentRegisterBinding>(R.layout.fragment_register)
        assertEquals(R.id.etConfirmPass, register.confirmPasswordInput.id)
        assertEquals(R.id.tilPass, register.passwordLayout.id)
        val update = inflate<FragmentUpdatePasswordBinding>(R.layout.fragment_update_password)
        assertEquals(R.id.btnSignIn, update.signInButton.id)
    }

    @Test
    fun activityShellHostsTheNavigationFragment() {
        // A real activity is needed so the NavHostFragment in the layout gets attached.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.setContentView<ActivityMainVBinding>(activity, R.layout.activity_main_v)
        // The drawer is the root, so no wrapper view sits above it.
        assertSame(binding.root, binding.drawerLayout)
        assertEquals(R.id.laPreToday, binding.lottieView.id)
        assertEquals(R.id.webview, binding.webView.id)
        // The fragment is found only after setContentView has inflated the layout.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navMain) is NavHostFragment)
    }
}
