package ixlevia.ui.login

import auth.LoginResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Called with the login response; only a response carrying a user id moves on, and a null response
 * or missing user does nothing.
 */
internal class LoginResultHandler(private val receiver: LoginFragment) : Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        config as LoginResponse?
        val fragment = receiver as LoginFragment
        val tempCodeNum: Int = LoginFragment.defaultCode

        if(config?.user?.id != null){
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }


    }
}
