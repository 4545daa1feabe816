/*
 * Editor action that, when invoked, calls remove with a null key on the given editor and leaves
 * committing to the caller.
 */
package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences

private class ClearNullKeyAction : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            remove(null)
        }
    }
}
