package ixlevia.ui.login

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding.FragmentLoginBinding
import app.v2ray.GetConfigRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Applies the fetched app config, then either resumes a saved login or reveals the login form.
 */
internal class LoginAccountSyncHandler(private val fragment: LoginFragment) : Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        config as GetConfigRes?
        fragment.preferencesManager.apply {
            // Writes only on change; a null config or missing android section sets baseUrl to
            // null.
            if (baseUrl != config?.android?.baseUrl){baseUrl=config?.android?.baseUrl}
        }

        fragment.loginViewModel.viewModelScope.launch {

            // A stored login request means the user logged in before, so login is retried with
            // the stored request instead of showing the form.
            if (fragment.preferencesManager.loginRequest != null) {
                fragment.loginViewModel.login(useStored = true)
            } else {
                // The form is shown and loading is cleared after this pause, not immediately.
                delay(700L)
                (fragment.binding as FragmentLoginBinding).rootLayout.visibility = View.VISIBLE
                fragment.loginViewModel.updateLoading(false)


            }
        }


    }
}
