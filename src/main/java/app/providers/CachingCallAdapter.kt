/*
 * Wraps another call adapter; adapting a call first stores its method's annotations under that
 * request's key, then delegates.
 */
package app.providers

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class CachingCallAdapter<R>(
    val delegate: CallAdapter<R, Any>,
    val cache: MutableMap<Int, Array<Annotation>>,
    val annotations: Array<Annotation>
) : CallAdapter<R, Any> {

    override fun responseType(): Type = delegate.responseType()
    override fun adapt(call: Call<R>): Any {
        val request = call.request()
        // Same method and URL share one entry.
        cache[requestKey(request)] = annotations
        return delegate.adapt(call)
    }
}
