/*
 * Adds a bearer token to requests that carry the Encrypted annotation. The annotations are looked
 * up in a map keyed by requestKey(request). The token is read back from the JSON string set that
 * TokenCookieInterceptor stores under "cookies" in the encrypted preferences.
 */
package app.network.interceptor

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import app.providers.requestKey
import okhttp3.Response
import okhttp3.Interceptor
import app.network.annotation.Encrypted
import ixlevia.storage.sharedpreferences.PreferencesStorage
import ixlevia.storage.sharedpreferences.StringSetType

/**
 * Adds a bearer Authorization header to requests whose registered annotations include
 * Encrypted; the lookup key comes from requestKey for the outgoing request.
 */
class AuthInterceptor(
    private val preferences: PreferencesStorage?,
    private val annotationCache: Map<Int, Array<Annotation>> 
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // A request whose key has no entry in the cache is passed on unchanged.
        val key = requestKey(request)
        val annotations = annotationCache[key]

        if (annotations != null) {
            for (annotation in annotations) {
                if (annotation is Encrypted) {
                    val newRequestBuilder = request.newBuilder()

                    var token: String? = null
                    // If preferences is null, or the stored value is missing, blank or fails to
                    // parse, token stays null and the header sent is "Bearer null".
                    if (preferences != null) {
                        val cookiesString: String? =
                            preferences.encryptedPrefs.getString("cookies", null)
                        val gson = Gson()
                        var cookies: HashSet<String>? = null
                        try {
                            if (cookiesString != null && !cookiesString.isBlank()) {
                                cookies = gson.fromJson(cookiesString, StringSetType().type)
                            }
                        } catch (exception: JsonParseException) {
                            exception.printStackTrace()
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        if (cookies != null) {
                            // A HashSet has no defined order, so this is the element its iterator
                            // yields first; saveCookies always stores a single joined entry.
                            token = cookies.first()
                        }
                    }
                    // addHeader appends rather than replaces, so any Authorization header already
                    // on the request is kept alongside this one.
                    newRequestBuilder.addHeader("Authorization", "Bearer " + token)

                    // Rebuilding inside the loop means a second Encrypted annotation adds the
                    // header again on the already rebuilt request.
                    request = newRequestBuilder.build()
                }
            }
        }
        return chain.proceed(request)
    }
}
