package ixlevia.storage.sharedpreferences

import android.content.SharedPreferences
import com.google.gson.Gson

// Stores the value as JSON; a null value or a failed serialization stores null.
internal class PutJsonAction(private val key: String, private val value: Any?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(preferencesEditor: SharedPreferences.Editor) {
        preferencesEditor.run {
            // Any serialization failure is printed and turned into null rather than aborting the
            // whole edit.
            val json = try {
                value?.let { Gson().toJson(it) }

            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A null json stores null under the key, which SharedPreferences treats the same as
            // removing it.
            putString(key, json)
        }
    }
}
