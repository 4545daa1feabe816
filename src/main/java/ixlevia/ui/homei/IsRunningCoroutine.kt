/*
 * After a one-second wait, a stored connected flag with the fragment attached, no connectJob and
 * no ipInfo triggers a disconnect and resets the saved times and flag.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun isRunningCoroutine(fragment: MainFragment) {
    delay(1_000L)
    if (fragment.preferencesManager.isConnected() == true &&
        fragment.isAdded &&
        fragment.connectJob == null &&
        fragment.viewModel.ipInfo.value == null

    ) {
        fragment.disconnectVpn()
        fragment.preferencesManager.setCurrentTime(0L)
        fragment.preferencesManager.setExtraTime(0L)
        fragment.preferencesManager.setIsConnected(false)
    }
}
