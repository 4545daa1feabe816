/*
 * Editor action that writes an Int; putValue sends only non-null Ints here, so the cast holds.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

internal class PutIntAction(private val key: String, private val value: Any?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            putInt(key, value as Int)
        }
    }
}
