package app.network.interceptor

import app.providers.requestKey
import okhttp3.Response
import okhttp3.Interceptor
import app.network.annotation.Auth
import ixlevia.checker.CrashReporter
import ixlevia.storage.sharedpreferences.PreferencesStorage

/**
 * Stores the response "token" header for requests marked Auth, in the form AuthInterceptor
 * reads back.
 */
class TokenCookieInterceptor(
    private val preferences: PreferencesStorage?,
    private val annotationCache: Map<Int, Array<Annotation>> 
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null

        try {
            response = chain.proceed(request)
            val annotations = this.annotationCache[requestKey(request)]

            if (annotations != null) {
                for (annotation in annotations) {
                    if (annotation is Auth) {
                        this.saveCookies(response.headers.values("token"))
                    }
                }
            }
            return response
        } catch (exception: Exception) {
            CrashReporter.recordError(exception)
            // A failure while saving keeps the response that arrived; a request that got no
            // response is sent a second time and that response returned without saving.
            return response ?: chain.proceed(request)
        }
    }

    private fun saveCookies(tokens: List<String?>) {
        // A response without a token header leaves the stored token as it was.
        if (tokens.isEmpty()) return
        // All token header values are concatenated into one string, so the stored set always holds
        // exactly one entry.
        val tokenSet = HashSet<String?>()
        val token = StringBuilder()
        for (str in tokens) {
            token.append(str)
        }
        tokenSet.add(token.toString())
        // Throws when preferences is null; the surrounding catch then repeats the request.
        preferences!!.putValue(preferences.encryptedPrefs, "cookies", tokenSet)
    }
}
