package ixlevia.ui.login.updateinfo

import ixlevia.base.AdCryptoHelper

internal suspend fun UpdatePassViewModel.sendUpdateRequest() {
    // With no form state nothing is sent.
    val request = formState.value ?: return
    // Only the encrypted form is added; a null password leaves encryptedPassword null.
    val encryptedPassword = request.password?.let { AdCryptoHelper.encryptWithKey(application, it) }
    val newRequest = request.copy(encryptedPassword = encryptedPassword)
    authRepository.updateEmailPass(newRequest)
        .collect(UpdatePassResultCollector(this))
}
