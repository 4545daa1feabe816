package ixlevia.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tokens.TokenResult

internal class MainYashaActivityBridge(
    private val activity: MainYashaActivity
) : (TokenResult) -> Unit {
    /**
     * Records the update time and token before runTest starts the startup fetch.
     */
    override fun invoke(response: TokenResult) {
        val mainActivity = activity
        val prefs = mainActivity.preferenceManager
        val enc = prefs.encryptedPrefs
        val nowTime = System.currentTimeMillis()
        prefs.putValue(enc, "LAST_UPDATE_DATE", nowTime)
        mainActivity.preferenceManager.setToken(response.token)
        mainActivity.viewModel.viewModelScope.launch {
            mainActivity.runTest()
        }
    }
}
