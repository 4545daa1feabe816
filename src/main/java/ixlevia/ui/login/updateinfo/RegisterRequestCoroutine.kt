package ixlevia.ui.login.updateinfo

import ixlevia.base.AdCryptoHelper

internal suspend fun UpdatePassViewModel.registerRequestCoroutine() {
    // With no form state nothing is sent.
    val copy = formState.value ?: return
    val pass = copy.password
    // Only the encrypted form is added; a null password leaves encryptedPassword null.
    val password = pass?.let { AdCryptoHelper.encryptWithKey(application, it) }
    val newRequest = copy.copy(encryptedPassword = password)
    authRepository.updateEmailPass(newRequest)
        .collect(RegisterResultCollector(this))
}
