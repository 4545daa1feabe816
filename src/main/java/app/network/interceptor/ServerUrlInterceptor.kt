package app.network.interceptor

import ai.f_2
import app.providers.RequestKeys
import vh.h0_2
import vh.t_2
import vh.u_2
import vi.DnsLookup
import vi.ServerPath
import ixlevia.YashaApplication
import ixlevia.base.AdCryptoHelper
import ixlevia.storage.sharedpreferences.PreferencesStorage
import java.net.URI

/**
 * Rewrites the target URL for ServerPath requests to the stored base URL or a fixed default host,
 * and for DnsLookup requests to the configured DNS endpoint.
 */
class ServerUrlInterceptor(
    private val preferences: PreferencesStorage?,
    private val registrations: Map<Int, Array<Annotation>> 
) : u_2 {

    override fun a(chain: f_2): h0_2 {
        val request = chain.e
        try {
            val annotations = this.registrations[RequestKeys.requestKey(request)]

            if (annotations != null) {
                for (annotation in annotations) {
                    if (annotation is ServerPath) {

                        val baseUrl = preferences?.getBaseUrl()

                        val newRequestBuilder = request!!.g()

                        val thisUrl: String

                        // The text "null" counts as unset, since a null stored elsewhere through
                        // toString() reads back as that string.
                        if (!(baseUrl.isNullOrEmpty() || preferences?.getBaseUrl().equals("null"))
                        ) {
                            // Both branches send identical headers and differ only in the host
                            // prefix; keep them in step when adding headers.
                            newRequestBuilder.a("type", "official")
                            // Absent values are sent as the text "null" because toString() is
                            // applied to nullable results.
                            newRequestBuilder.a(
                                "deactiveserver",
                                preferences?.getKahAs().toString()
                            )
                            newRequestBuilder.a(
                                "checkapp",
                                preferences?.encryptedPrefs?.getString("isInitVpnService", null)
                                    .toString()
                            )
                            newRequestBuilder.a("gtoken", preferences?.getToken().toString())
                            val deviceId: String = AdCryptoHelper.getDeviceId(
                                YashaApplication.application, true
                            )

                            // Despite the name, the value is derived from the device id, not from
                            // a clock.
                            var encryptedTimeString: String = AdCryptoHelper.encryptWithKey(
                                YashaApplication.application, deviceId
                            )
                            newRequestBuilder.a("check-time", encryptedTimeString)
                            // If resolvePath returns null, the string concatenation appends the
                            // text "null" to the base URL.
                            thisUrl = baseUrl + this.resolvePath(
                                (request.b as t_2).i,
                                annotation.isV
                            )

                        } else {
                            newRequestBuilder.a("type", "official")
                            newRequestBuilder.a(
                                "deactiveserver",
                                preferences?.getKahAs().toString()
                            )
                            newRequestBuilder.a(
                                "checkapp",
                                preferences?.encryptedPrefs?.getString("isInitVpnService", null)
                                    .toString()
                            )
                            newRequestBuilder.a("gtoken", preferences?.getToken().toString())
                            val deviceId: String = AdCryptoHelper.getDeviceId(
                                YashaApplication.application, true
                            )
                            var encryptedTimeString: String = AdCryptoHelper.encryptWithKey(
                                YashaApplication.application, deviceId
                            )
                            newRequestBuilder.a("check-time", encryptedTimeString)
                            thisUrl = "https://api.backend.example" + this.resolvePath(
                                (request.b as t_2).i,
                                annotation.isV
                            )

                        }

                        newRequestBuilder.f(thisUrl)

                        val newRequest = newRequestBuilder.b()
                        // Only the first matching ServerPath or DnsLookup annotation is applied;
                        // the loop ends with this return.
                        return chain.b(newRequest)
                    } else if (annotation is DnsLookup) {
                        val newRequestBuilder = request.g()

                        // Without a configured DNS URL the request is sent to the public Google
                        // DNS host.
                        val baseUrl = preferences?.getAppConfig()?.getDnsUrl() ?: "https://dns.google"

                        newRequestBuilder.f(baseUrl)

                        val newRequest = newRequestBuilder.b()
                        return chain.b(newRequest)
                    }
                }
            }
        } catch (exception: IllegalArgumentException) {
            // Invalid URL: fall back to the original request.
        }

        // Reached when no annotation matched or the URL was rejected with
        // IllegalArgumentException, leaving the request unchanged.
        return chain.b(request)
    }

    /**
     * For versioned requests the original path is replaced entirely by /servers/public/<version>;
     * otherwise the request path is kept. Returns null if the URL cannot be parsed.
     */
    private fun resolvePath(url: String?, inVersioned: Boolean): String? {
        var path: String? = null
        try {
            val uri = URI(url)
            if (!inVersioned) {
                path = uri.path
            } else {
                val version: String? =
                    preferences?.encryptedPrefs?.getString("BASE_V", "770sensiaajppprrr")

                // An empty stored version keeps the original path instead of producing a trailing
                // slash route.
                if (version == null || version.isEmpty()) {
                    path = uri.path
                } else {
                    path = "/servers/public/$version"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return path
    }
}
