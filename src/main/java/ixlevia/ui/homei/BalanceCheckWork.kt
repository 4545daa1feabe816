package ixlevia.ui.homei

import kotlinx.coroutines.delay

/**
 * After 7 s with no servers, a fallback selection uses an empty config id.
 */
internal suspend fun MainViewModel.balanceCheck() {
    delay(7000)

    if (servers.value.isNullOrEmpty()) {
        selectConfig("", true, preferences.userIp.toString())
    }

}
