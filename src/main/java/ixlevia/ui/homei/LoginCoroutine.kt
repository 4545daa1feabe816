package ixlevia.ui.homei

import ixlevia.base.AdCryptoHelper

suspend fun loginCoroutine(viewModel: MainViewModel) {
    val loginRequest = viewModel.preferences.loginRequest

    // Only the fcm field is replaced; it carries the encrypted email, or null when there is none
    val login = loginRequest?.let {
        val email = it.email
        val request = it.copy(
            fcm = email?.let { it1 -> AdCryptoHelper.encryptWithKey(viewModel.application, it1) }
        )
        viewModel.authRepository.login(request)
    }

    login?.collect(LoginResultCollector(viewModel))
}
