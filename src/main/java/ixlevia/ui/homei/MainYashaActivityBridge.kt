/*
 * Handles a token result. It stamps the current time under LAST_UPDATE_DATE in the encrypted prefs
 * and stores the token. It then launches the activity's runTest in the view model's scope, so the
 * token is saved before runTest starts.
 */
package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tokens.TokenResult

internal class MainYashaActivityBridge(
    private val activity: MainYashaActivity
) : (TokenResult) -> Unit {
    override fun invoke(response: TokenResult) {
        val prefs = activity.preferenceManager
        val enc = prefs.encryptedPrefs
        val nowTime = System.currentTimeMillis()
        prefs.putValue(enc, "LAST_UPDATE_DATE", nowTime)
        activity.preferenceManager.setToken(response.token)
        activity.viewModel.viewModelScope.launch {
            activity.runTest()
        }
    }
}
