/*
 * Editor action that writes a String. The cast accepts null, but putValue sends only non-null
 * Strings here.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

internal class PutStringAction(private val key: String, private val value: Any?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            putString(key, value as String?)
        }
    }
}
