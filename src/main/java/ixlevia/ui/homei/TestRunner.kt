/*
 * After a 200 ms pause, stores the app's metadata value under isInitVpnService in the encrypted
 * prefs. It then launches startupFetch in the view model's scope with ModelExceptionHandler
 * attached.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixlevia.checker.NetworkUtils

internal suspend fun MainYashaActivity.runTest() {
    delay(200)

    val model = viewModel
    val value = NetworkUtils.getMetaDataValue(model.application)

    val prefs = model.preferences
    val encrypted = prefs.encryptedPrefs
    prefs.putValue(encrypted, "isInitVpnService", value)

    // ModelExceptionHandler receives failures thrown by startupFetch.
    model.viewModelScope.launch(ModelExceptionHandler(model)) {
        model.startupFetch()
    }

}
