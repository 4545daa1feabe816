/*
 * Waits 200 ms, then asks the activity to prepare an Integrity token.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun getTokenCoroutine(activity: MainYashaActivity) {
    delay(200L)
    MainYashaActivity.refreshToken(activity)
}
