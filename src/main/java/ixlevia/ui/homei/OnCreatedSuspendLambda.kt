/*
 * Waits 27 seconds, clears progress and loading, then clears loading once more a second later.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

suspend fun MainFragment.onCreatedDelays() {
    delay(27000L)
    getViewModel().setProgress(false)
    getViewModel().updateLoading(false)
    delay(1000L)
    getViewModel().updateLoading(false)
}
