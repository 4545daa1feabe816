package ixlevia.ui.login

import kotlin.jvm.internal.Lambda

/**
 * Copies the typed password into the login request state; nothing changes while the state is null.
 */
internal class PasswordUpdateLambda(val loginViewModel: LoginViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        val password = text as String

        loginViewModel.loginRequestState.value = loginViewModel.loginRequestState.value?.copy(password = password)
    }
}
