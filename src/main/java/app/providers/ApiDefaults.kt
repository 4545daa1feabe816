package app.providers

import android.content.Context
import okhttp3.Protocol
import ixlevia.storage.sharedpreferences.PreferencesStorage

/**
 * Shared defaults. The annotation map and adapter factory here are separate from the ones
 * ApiClient builds for itself, so the two never share entries.
 */
object ApiDefaults {
    val annotationCache = LinkedHashMap<Int, Array<Annotation>>()


    val adapterFactory = CachingCallAdapterFactory(annotationCache)

    val plans = listOf(Protocol.HTTP_2)
    /**
     * Reuses the existing PreferencesStorage instance when getInstance returns one. Otherwise a
     * new instance is built from the context.
     */
    fun getPreferences(context: Context): PreferencesStorage = PreferencesStorage.getInstance(context) ?: PreferencesStorage(context)

}
