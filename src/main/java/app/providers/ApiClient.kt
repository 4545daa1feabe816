package app.providers

import android.content.Context
import com.google.gson.Gson
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.network.interceptor.AuthInterceptor
import app.network.interceptor.ServerUrlInterceptor
import app.network.interceptor.TokenCookieInterceptor

/**
 * Builds the single Retrofit service. Its interceptors read per-method annotations from the map
 * that the call adapter fills.
 */
class ApiClient(context: Context) {
    /**
     * OkHttp rejects a protocol list that lacks HTTP_1_1 (unless prior-knowledge HTTP/2 is used),
     * so HTTP_1_1 stays in this list.
     */
    val protocols = listOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
    val apiService: ApiService

    init {
        // This one map is handed to both the adapter factory and all three interceptors. Entries
        // written at adapt time are therefore visible when requests pass through the interceptors;
        // calls adapt and pass on several threads at once, so the map is a concurrent one.
        val annotationCache = ConcurrentHashMap<Int, Array<Annotation>>()
        val adapterFactory = CachingCallAdapterFactory(annotationCache)
        val clientBuilder = OkHttpClient.Builder()

        // Keeps up to 10 idle connections, and each is evicted after 60 seconds unused.
        clientBuilder.connectionPool(ConnectionPool(10, 60, TimeUnit.SECONDS))
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        clientBuilder.readTimeout(60, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS)

        clientBuilder.protocols(protocols)

        // Application interceptors run in the order they are added: token/cookie first, then auth,
        // then server URL. The server URL step therefore sees any headers set by the first two.
        clientBuilder.addInterceptor(TokenCookieInterceptor(ApiDefaults.preferencesStorage(context), annotationCache))
        clientBuilder.addInterceptor(AuthInterceptor(ApiDefaults.preferencesStorage(context), annotationCache))
        clientBuilder.addInterceptor(ServerUrlInterceptor(ApiDefaults.preferencesStorage(context), annotationCache))

        val okHttpClient = clientBuilder.build()

        val gson = Gson()
        val builder = Retrofit.Builder()
        // Relative paths in ApiService resolve against this base URL. Absolute URLs in an
        // annotation replace it completely.
        builder.baseUrl("https://api.example/")
        builder.callFactory(okHttpClient)
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // Retrofit asks user-added factories before its built-in one. This puts the caching
        // factory first, and it then hands off to the built-in one itself.
        builder.addCallAdapterFactory(adapterFactory)

        val retrofit = builder.build()
        apiService = retrofit.create(ApiService::class.java)
    }
}
