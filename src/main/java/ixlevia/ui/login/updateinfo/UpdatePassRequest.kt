package ixlevia.ui.login.updateinfo

import ixlevia.base.AdCryptoHelper

/**
 * Suspends until the update flow completes; each result goes to UpdatePassResultCollector.
 */
internal suspend fun UpdatePassViewModel.sendUpdateRequest() {
    // With no form state nothing is sent.
    val request = formState.value ?: return
    // Only the encrypted form is added; a null password leaves encryptedPassword null.
    val encryptedPassword = request.password?.let { AdCryptoHelper.encryptWithKey(application, it) }
    authRepository.updateEmailPass(request.copy(encryptedPassword = encryptedPassword))
        .collect(UpdatePassResultCollector(this))
}
