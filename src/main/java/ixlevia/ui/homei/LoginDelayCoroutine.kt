/*
 * Waits 200 ms, then reports the handleConfigSuccess log with true.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun loginDelay(viewModel: MainViewModel) {
    delay(200L)
    viewModel.reportLog("handleConfigSuccess", true)
}
