/*
 * After a thirty-second wait, clears the view model's progress and loading flags.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

suspend fun MainFragment.onCheckInDelay() {
    delay(30000)
    viewModel.setProgress(false)
    viewModel.updateLoading(false)
}
