package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import senso.vpn.android.R

@RunWith(RobolectricTestRunner::class)
class AccountFormBindingTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Senso))

    private fun <B : ViewDataBinding> inflate(layout: Int): B =
        DataBindingUtil.inflate<B>(inflater, layout, null, false).also { it.executePendingBindings() }

    @Test
    fun accountFormsBindTheirFieldsAndButtons() {
        val login = inflate<LoginBindingBase>(R.layout.fragment_login)
        assertEquals(R.id.etEmail, login.emailInput.id)
        assertEquals(R.id.etPassword, login.passwordInput.id)
        assertEquals(R.id.clRoot, login.rootLayout.id)
        assertEquals(R.id.cvClipboard, login.clipboardCard.id)
        assertEquals(R.id.llRegister, login.registerLayout.id)
        val register = inflate<FragmentRegisterBinding>(R.layout.fragment_register)
        assertEquals(R.id.etConfirmPass, register.confirmPasswordInput.id)
        assertEquals(R.id.tilPass, register.passwordLayout.id)
        assertEquals(R.id.btnSignIn, register.signInButton.id)
        val update = inflate<FragmentUpdatePasswordBinding>(R.layout.fragment_update_password)
        assertEquals(R.id.etEmail, update.emailInput.id)
        assertEquals(R.id.btnSignIn, update.signInButton.id)
    }
}
