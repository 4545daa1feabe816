/*
 * Only suspends the calling coroutine for 500 milliseconds.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun startDelayCoroutine(activity: MainYashaActivity) {
    delay(500)
}
