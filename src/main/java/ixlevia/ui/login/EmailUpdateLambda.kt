package ixlevia.ui.login

import kotlin.jvm.internal.Lambda

/**
 * Copies the typed email into the login request state; nothing changes while the state is null.
 */
internal class EmailUpdateLambda(val loginViewModel: LoginViewModel) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(text: Any?) {
        // A null or non-String argument throws, since the cast is to non-null String.
        val email = text as String

        loginViewModel.loginRequestState.value = loginViewModel.loginRequestState.value?.copy(email = email)
    }
}
