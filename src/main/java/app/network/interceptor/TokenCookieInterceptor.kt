package app.network.interceptor

import ai.f_2
import app.providers.RequestKeys
import vh.h0_2
import vh.u_2
import vi.SaveCookies
import ixlevia.checker.CrashReporter
import ixlevia.storage.sharedpreferences.PreferencesStorage

/**
 * Stores the response "token" header for requests marked SaveCookies, in the form AuthInterceptor
 * reads back.
 */
class TokenCookieInterceptor(
    private val preferences: PreferencesStorage?,
    private val registrations: Map<Int, Array<Annotation>> 
) : u_2 {

    override fun a(chain: f_2): h0_2 {
        val request = chain.e

        try {
            val response = chain.b(request!!)
            val annotations = this.registrations[RequestKeys.requestKey(request)]

            if (annotations != null) {
                for (annotation in annotations) {
                    if (annotation is SaveCookies) {
                        this.saveCookies(response.z.l("token"))
                    }
                }
            }
            return response
        } catch (exception: Exception) {
            CrashReporter.recordError(exception)
            // On any failure, including errors while saving, the request is sent a second time and
            // that response returned without saving.
            return chain.b(request)
        }
    }

    private fun saveCookies(tokens: List<String?>) {
        // All token header values are concatenated into one string, so the stored set always holds
        // exactly one entry.
        val setToken = HashSet<String?>()
        val token = StringBuilder()
        for (str in tokens) {
            token.append(str)
        }
        setToken.add(token.toString())
        // Throws when preferences is null; the surrounding catch then repeats the request.
        preferences!!.putValue(preferences.encryptedPrefs, "cookies", setToken)
    }
}
