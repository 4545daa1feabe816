/*
 * Waits 10 seconds, then returns early if the model is connecting. Otherwise, when a user IP is
 * stored, it publishes a ConfigRequest built from that IP data to the model's events, and in
 * either case it then fetches the config.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay
import app.v2ray.ConfigRequest
import ixlevia.base.AdCryptoHelper

suspend fun initApisCoroutine(model: MainViewModel) {
    delay(10000)
    if (model.connecting) return
    val preferences = model.preferences
    if (preferences.userIp != null) {
        val application = model.application
        val ip = preferences.userIp?.ip
        val isp = preferences.userIp?.isp
        // Calling toString on the nullable asn turns a missing value into the text "null".
        val asn = preferences.userIp?.asn.toString()
        val installedBySource = MainViewModel.isInstalledBySource(application)
        val encryptedInstaller = AdCryptoHelper.encryptWithKey(application, MainViewModel.getInstallerName(model))

        // The request fields are filled crosswise: checkForce receives the install-source check and
        // country the encrypted installer name.
        val configRequest = ConfigRequest(
            isp = "$ip|$isp",
            ip = asn,
            checkForce = installedBySource,
            country = encryptedInstaller
        )
        model.events.value = configRequest
    }
    model.fetchConfig("viewModelScope", true)
}
