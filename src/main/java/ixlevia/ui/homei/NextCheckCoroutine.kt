/*
 * Waits one second, then runs the fragment's next check.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

suspend fun nextCheckCoroutine(fragment: MainFragment) {
    delay(1000)
    fragment.runNextCheck()
}
