/*
 * Clears the starting flag 100 ms after it is called.
 */
package ixlevia.ui.homei

import kotlinx.coroutines.delay

internal suspend fun MainViewModel.connectDelay() {
    delay(100)
    starting = false


}
