/*
 * Editor action that writes a Float; putValue creates it only for non-null Floats, so the cast
 * holds.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

internal class PutFloatAction(private val key: String, private val value: Any?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            putFloat(key, value as Float)
        }
    }
}
