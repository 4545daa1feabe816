package ixlevia.ui.homei

import kotlinx.coroutines.delay

/**
 * After 7 s with no servers, the VPN is started with an empty config id.
 */
internal suspend fun MainViewModel.balanceCheck() {
    delay(7000)

    if (configsData.value.isNullOrEmpty()) {
        startVpn("", true, preferences.tokenT.toString())
    }

}
