/*
 * Redirects requests by their cached annotations, which are found through requestKey. For a
 * Version request it sends the request to the stored base URL, or to a fixed host when none is
 * stored, and adds identifying headers. For a Bypass request it replaces the whole URL with a DNS
 * endpoint. The first Version or Bypass annotation found ends the loop. If the URL is rejected, or
 * no such annotation is present, the original request is sent.
 */
package app.network.interceptor

import app.providers.requestKey
import okhttp3.Response
import okhttp3.Interceptor
import app.network.annotation.Bypass
import app.network.annotation.Version
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.storage.sharedpreferences.PreferencesStorage
import java.net.URI

/**
 * Rewrites the target URL for Version requests to the stored base URL or a fixed default host,
 * and for Bypass requests to the configured DNS endpoint.
 */
class ServerUrlInterceptor(
    private val preferences: PreferencesStorage?,
    private val annotationCache: Map<Int, Array<Annotation>> 
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            // requestKey must produce the same key that was used to fill annotationCache, or no
            // annotations are found and the request passes through unchanged.
            val annotations = this.annotationCache[requestKey(request)]

            if (annotations != null) {
                for (annotation in annotations) {
                    if (annotation is Version) {

                        val baseUrl = preferences?.getBaseUrl()

                        val newRequestBuilder = request.newBuilder()

                        val url: String

                        // The stored base URL is used only when it is non-null, non-empty and not
                        // the literal text "null"; both branches add identical headers and differ
                        // only in the host.
                        if (!(baseUrl.isNullOrEmpty() || preferences?.getBaseUrl().equals("null"))
                        ) {
                            newRequestBuilder.addHeader("type", "official")
                            // Kotlin's toString on a null receiver yields "null", so with null
                            // preferences or values these headers carry the text "null".
                            newRequestBuilder.addHeader(
                                "deactiveserver",
                                preferences?.getKahAs().toString()
                            )
                            newRequestBuilder.addHeader(
                                "checkapp",
                                preferences?.encryptedPrefs?.getString("isInitVpnService", null)
                                    .toString()
                            )
                            newRequestBuilder.addHeader("gtoken", preferences?.getToken().toString())
                            val deviceId: String = AdCryptoHelper.getDeviceId(
                                YashaApplication.application, true
                            )

                            // The check-time header carries the encrypted device id, not a clock
                            // value.
                            var encryptedDeviceId: String = AdCryptoHelper.encryptWithKey(
                                YashaApplication.application, deviceId
                            )
                            newRequestBuilder.addHeader("check-time", encryptedDeviceId)
                            url = baseUrl + this.resolvePath(
                                request.url.toString(),
                                annotation.isV
                            )

                        } else {
                            newRequestBuilder.addHeader("type", "official")
                            newRequestBuilder.addHeader(
                                "deactiveserver",
                                preferences?.getKahAs().toString()
                            )
                            newRequestBuilder.addHeader(
                                "checkapp",
                                preferences?.encryptedPrefs?.getString("isInitVpnService", null)
                                    .toString()
                            )
                            newRequestBuilder.addHeader("gtoken", preferences?.getToken().toString())
                            val deviceId: String = AdCryptoHelper.getDeviceId(
                                YashaApplication.application, true
                            )
                            var encryptedDeviceId: String = AdCryptoHelper.encryptWithKey(
                                YashaApplication.application, deviceId
                            )
                            newRequestBuilder.addHeader("check-time", encryptedDeviceId)
                            url = "https://api.backend.example" + this.resolvePath(
                                request.url.toString(),
                                annotation.isV
                            )

                        }

                        // Request.Builder.url throws IllegalArgumentException for a string that is
                        // not an http or https URL; the catch below then falls back to the
                        // unchanged request.
                        newRequestBuilder.url(url)

                        val newRequest = newRequestBuilder.build()
                        // Only the first matching Version or Bypass annotation is applied;
                        // the loop ends with this return.
                        return chain.proceed(newRequest)
                    } else if (annotation is Bypass) {
                        val newRequestBuilder = request.newBuilder()

                        val baseUrl = preferences?.getConfig()?.getDnsUrl() ?: "https://dns.google"

                        newRequestBuilder.url(baseUrl)

                        val newRequest = newRequestBuilder.build()
                        return chain.proceed(newRequest)
                    }
                }
            }
        } catch (exception: IllegalArgumentException) {
            // Invalid URL: fall back to the original request.
        }

        // Reached when there are no annotations, none is Version or Bypass, or the URL was
        // rejected.
        return chain.proceed(request)
    }

    /**
     * For versioned requests the original path is replaced entirely by /servers/public/<version>;
     * otherwise the request path is kept. The query, if any, follows either. Returns null if the
     * URL cannot be parsed.
     */
    private fun resolvePath(url: String?, versioned: Boolean): String? {
        var path: String? = null
        try {
            val uri = URI(url)
            // rawQuery keeps percent-encoding; for "a=1" this gives "?a=1", and with no query it
            // gives an empty string.
            val query = uri.rawQuery?.let { "?$it" }.orEmpty()
            if (!versioned) {
                // uri.path is the decoded form, so percent-escapes in the path are not kept the
                // way the query's are.
                path = uri.path + query
            } else {
                // The default applies only when the key is absent; version is null only when
                // preferences or encryptedPrefs is null.
                val version: String? =
                    preferences?.encryptedPrefs?.getString("BASE_V", "770sensiaajppprrr")

                if (version == null || version.isEmpty()) {
                    path = uri.path + query
                } else {
                    path = "/servers/public/$version" + query
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return path
    }
}
