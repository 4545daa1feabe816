/*
 * Removes six session and connection keys in one editor pass, so afterwards getBaseUrl returns its
 * default and isConnected reads false; the caller still has to apply the edit.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

// Drops the stored session and connection state.
private class ClearSessionAction : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            remove(LOGIN_REQUEST)
            remove(LOGIN)
            remove(COOKIES)
            remove(BASE_URL_S)
            remove(IS_CONNECTED)
            remove(IS_FREE_PLAN)
        }
    }
}
