/*
 * Waits half a second, then clears the host view model's loading flag.
 */
package ixlevia.base

import kotlinx.coroutines.delay

suspend fun clearLoadingAfterDelay(host: BaseActivity) {
    delay(500)
    host.getViewModel()?.updateLoading(false)
}
