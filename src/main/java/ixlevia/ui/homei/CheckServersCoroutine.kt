/*
 * After waiting 7 seconds, starts the VPN with an empty config and the stored token, but only if
 * no configs have loaded.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

suspend fun checkServersCoroutine(model: MainViewModel) {
    delay(7000)
    if (model.configsData.value.isNullOrEmpty()) {
        model.startVpn("", true, model.preferences.getTokenT().toString())
    }
}
