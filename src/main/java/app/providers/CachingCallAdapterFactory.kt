package app.providers

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps whichever other factory can serve a method, so that every adapted call records its method
 * annotations into annotationCache.
 */
class CachingCallAdapterFactory(
    val annotationCache: MutableMap<Int, Array<Annotation>>
) : CallAdapter.Factory() {

    constructor() : this(LinkedHashMap())

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Skips itself. Otherwise it would find itself in the factory list and call get again,
        // recursing without end.
        retrofit.callAdapterFactories()
            .filter { it !is CachingCallAdapterFactory }
            .forEach { factory ->
                val adapter = factory.get(returnType, annotations, retrofit)
                // The first factory in list order that returns an adapter wins. If none does, null
                // tells Retrofit this factory cannot handle the type.
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    return CachingCallAdapter(adapter as CallAdapter<Any?, Any>, annotationCache, annotations)
                }
            }
        return null
    }
}
