/*
 * Derives an Int map key from a request's method and URL.
 */
package app.providers

import okhttp3.Request

fun requestKey(request: Request): Int = 31 * request.method.hashCode() + request.url.toString().hashCode()
