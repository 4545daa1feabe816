/*
 * Clears the view model's offline flag after a half-second wait.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun networkAvailableCoroutine(fragment: MainFragment) {
    delay(500)
    fragment.viewModel.setOffline(false)
}
