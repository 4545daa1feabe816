/*
 * Editor action that writes a Long; putValue sends only non-null Longs here, so the cast holds.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

internal class PutLongAction(private val key: String, private val value: Any?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            putLong(key, value as Long)
        }
    }
}
