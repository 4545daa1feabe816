package ixlevia.ui.login

import auth.LoginResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Called with the login response; only a response carrying a user id moves on, and a null response
 * or missing user does nothing.
 */
internal class LoginResultHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        config as LoginResponse?
        val fragment = receiver as LoginFragment
        val tempCodeNum: Int = LoginFragment.defaultCode

        if(config?.user?.id != null){
            we.j_2.m(fragment).i()
        }


    }
}
