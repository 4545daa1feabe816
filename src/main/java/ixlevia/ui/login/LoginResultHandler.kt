package ixlevia.ui.login

import androidx.lifecycle.viewModelScope
import auth.LoginResponse
import ixlevia.checker.observeOnce
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Called with the login response; only a response carrying a user id moves on, and a null response
 * or missing user does nothing.
 */
internal class LoginResultHandler(private val fragment: LoginFragment) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        response as LoginResponse?

        // As on the register screen, the configs load again for the account, and the plan that
        // follows (mainViewModel.pending) shows the message and leaves for the main screen.
        if(response?.user?.id != null){
            fragment.observeOnce(fragment.mainViewModelLazy.value.pending) {
                if (it == true) fragment.loginViewModel.viewModelScope.launch { fragment.onPlanSuccess() }
            }
            fragment.mainViewModelLazy.value.loadConfigs(false)
        }


    }
}
