/*
 * Sends fToken with the device token, the install-source flag and the device name to the config
 * repository. It suspends until the returned flow, collected by NetworkResultIgnorer, completes.
 */
package ixlevia.ui.homei

import app.network.model.FcmRegistration
import ixlevia.base.AdCryptoHelper
import ixlevia.checker.DeviceInfo

internal suspend fun registerFcmCoroutine(model: MainViewModel, fToken: String) {
    model.configRepository.registerFcmToken(
        FcmRegistration(
            token = AdCryptoHelper.getAndroidIdToken(model.application),
            fToken = fToken,
            isInstalledByPlayStore = MainViewModel.isInstalledBySource(model.application),
            model = DeviceInfo.getDeviceName(),
        ),
    ).collect(NetworkResultIgnorer)
}
