/*
 * Holds shared client defaults: one annotation map already wired into a caching adapter factory,
 * protocol and connection-spec lists, and a preferences lookup.
 */
package app.providers

import android.content.Context
import okhttp3.ConnectionSpec
import okhttp3.Protocol
import ixlevia.storage.sharedpreferences.PreferencesStorage

object ApiDefaults {
    @JvmField
    val sharedInterceptorMap = LinkedHashMap<Int, Array<Annotation>>()


    @JvmField
    val callAdapterFactory = CachingCallAdapterFactory(sharedInterceptorMap)

    val protocols = listOf(Protocol.HTTP_2)

    /**
     * The TLS and cleartext specs OkHttp uses when none are given.
     */
    @JvmField
    val connectionSpecs = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
    /**
     * Reuses the instance getInstance returns when there is one, otherwise builds a new
     * PreferencesStorage.
     */
    @JvmStatic
    fun preferencesStorage(context: Context): PreferencesStorage = PreferencesStorage.getInstance(context) ?: PreferencesStorage(context)

}
