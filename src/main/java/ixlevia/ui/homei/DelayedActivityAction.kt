package ixlevia.ui.homei

import kotlinx.coroutines.delay

/**
 * Waits 200 ms before continuing; if the calling coroutine is cancelled during the wait,
 * runTest never runs.
 */
internal suspend fun delayedActivityAction(activity: MainYashaActivity) {
    delay(200L)
    activity.runTest()
}
