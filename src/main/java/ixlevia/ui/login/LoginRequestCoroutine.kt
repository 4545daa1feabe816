package ixlevia.ui.login

import android.os.Build
import auth.LoginRequest
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo
import kotlinx.coroutines.flow.collect

/**
 * Does nothing when request is null; otherwise sends it with an encrypted email as
 * certificate and a phoneModel joined with "|".
 */
suspend fun LoginViewModel.performLogin(requestToSave: LoginRequest?, request: LoginRequest?) {
    request?.let {
        authRepository.login(
            request.copy(
                certificate = it.email?.let {str-> AdCryptoHelper.encryptWithKey(application, str) },
                phoneModel = token+"|"+
                        DeviceInfo.getDeviceName()+"|23.0.0.770se|"+
                        Build.VERSION.RELEASE)
        )
    }?.collect(LoginResultCollector(this, requestToSave))
}
