/*
 * After a 100 ms delay, starts the VPN with a non-null baseUrl; null does nothing.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun receiveBaseUrl(baseUrl: String?, fragment: MainFragment) {
    delay(100)
    if (baseUrl != null) {
        fragment.viewModel.startVpn(
            fragment.viewModel.lastLog, fragment.viewModel.forceRefresh, baseUrl
        )
    }
}
