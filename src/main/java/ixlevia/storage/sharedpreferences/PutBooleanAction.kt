/*
 * Editor action that writes a Boolean; putValue creates it only for non-null Booleans, so the cast
 * holds.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

internal class PutBooleanAction(private val key: String, private val value: Any?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            putBoolean(key, value as Boolean)
        }
    }
}
