package o

import android.content.Context
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds the app's API client: one OkHttpClient with the timeouts, disk cache, DNS choice,
 * headers, the common properties as query parameters of each GET, cookie capture, response-time report, auth handling and interceptors it is given, and
 * the Retrofit client over it for the base URL.
 */
class NetworkClientFactory(private val context: Context) {

    /** The built client: the OkHttpClient and the Retrofit client that shares it. */
    class NetworkClient(private val okHttpClient: OkHttpClient, private val retrofit: Retrofit) {
        fun getOkHttpClient(): OkHttpClient = okHttpClient

        fun getRetrofit(): Retrofit = retrofit
    }

    fun create(
        baseUrl: String,
        timeoutSeconds: Int,
        commonProperties: () -> Map<String, Any>,
        headers: () -> Map<String, String>,
        followRedirects: Boolean,
        useCache: Boolean,
        cacheName: String,
        cacheSize: Long,
        cookieHeader: String,
        sessionCookieName: String,
        onSessionCookie: (String) -> Unit,
        onResponseTime: (String, Double) -> Unit,
        responseTimeThresholdMillis: Long,
        retryOnConnectionFailure: Boolean,
        networkInterceptor: Interceptor,
        interceptors: List<Interceptor>,
        onResponseHeaders: (Map<String, String>) -> Unit,
        authCallback: AuthInterceptor.Callback,
        dns: Dns,
        debug: Boolean,
    ): NetworkClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .followRedirects(followRedirects)
            .retryOnConnectionFailure(retryOnConnectionFailure)
            .dns(dns)
        if (useCache) {
            builder.cache(Cache(File(context.cacheDir, cacheName), cacheSize))
        }
        builder.addInterceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
            for ((key, value) in headers()) request.header(key, value)
            if (original.method == "GET") {
                val url = original.url.newBuilder()
                for ((key, value) in commonProperties()) {
                    if (original.url.queryParameter(key) == null) url.addQueryParameter(key, value.toString())
                }
                request.url(url.build())
            }
            val started = System.nanoTime()
            val response = chain.proceed(request.build())
            val millis = (System.nanoTime() - started) / 1_000_000.0
            if (millis >= responseTimeThresholdMillis) {
                onResponseTime(chain.request().url.encodedPath, millis)
            }
            for (cookie in response.headers(cookieHeader)) {
                val part = cookie.split(";").lastOrNull { it.contains(sessionCookieName) }
                if (part != null) onSessionCookie(part.trim())
            }
            // HTTP header names are case-free, so the map is looked up without regard to case.
            onResponseHeaders(response.headers.toMap().toSortedMap(String.CASE_INSENSITIVE_ORDER))
            response
        }
        builder.addInterceptor(AuthInterceptor(authCallback))
        interceptors.forEach { builder.addInterceptor(it) }
        builder.addNetworkInterceptor(networkInterceptor)
        val okHttpClient = builder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return NetworkClient(okHttpClient, retrofit)
    }
}
