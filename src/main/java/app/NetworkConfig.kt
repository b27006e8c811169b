/*
 * Builds one lazily created OkHttpClient from the constructor settings, plus a Gson instance and a
 * RestClient that reuses that client with a JSON converter over the same Gson. Each optional
 * feature is switched on only when its provider, listener or flag is present, and it becomes an
 * interceptor. Application interceptors run in the order they are added: query, header, logging,
 * metrics, action, custom. Network interceptors run next: debug, cookie, the supplied list,
 * response headers. Reading retrofit first forces client to be built, and both are built once and
 * then reused.
 */
package app

import android.text.TextUtils
import com.google.gson.Gson
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 网络配置，提供OkHttp和Retrofit实例
 */
class NetworkConfig(
    /**基础URL */
    private val baseUrl: String,
    private val timeoutSeconds: Int,
    /**查询参数提供函数 */
    private val queryParams: (() -> Map<String, Any>)?,
    private val headersProvider: (() -> Map<String, String>)?,
    /**是否启用日志 */
    private val loggingEnabled: Boolean,
    /**是否启用缓存 */
    private val cacheEnabled: Boolean,
    private val cacheDir: String?,
    private val cacheMaxSize: Long,
    private val apiPath: String?,
    private val signupData: String?,
    private val cookieListener: ((String) -> Unit)?,
    private val metricsListener: ((String, Double) -> Unit)?,
    private val metricsWindow: Long,
    private val useCustomSsl: Boolean,
    /**自定义拦截器 */
    private val customInterceptor: Interceptor?,
    private val networkInterceptors: List<Interceptor>?,
    private val responseHeadersListener: ((Map<String, String>) -> Unit)?,
    private val itemSkipAction: ActionInterceptor.Action?,
    private val dns: Dns,
    private val debugInterceptorEnabled: Boolean
) {
    /**OkHttpClient实例
     */
    val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.dns(dns)
        // 设置超时
        builder.connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        // One value drives all three timeouts, so timeoutSeconds 30 gives 30 s each for connect,
        // read and write.
        builder.readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)

        // 添加网络请求调试拦截器
        if (debugInterceptorEnabled) {
            builder.addNetworkInterceptor(DebugInterceptor.create())
        }
        // 添加查询参数拦截器
        if (queryParams != null) {
            // Added before the header and logging interceptors, so logging shows the URL after the
            // query parameters are set.
            builder.addInterceptor(createQueryInterceptor())
        }
        // 添加header
        if (headersProvider != null) {
            builder.addInterceptor(createHeaderInterceptor())
        }

        // 添加日志拦截器
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
        }

        // 设置缓存
        if (cacheEnabled && !cacheDir.isNullOrBlank() && cacheMaxSize > 0) {
            // A cache is attached only when it is enabled, the directory is non-blank and the size
            // is positive; a size of 0 disables it.
            builder.cache(CacheSettings.create(cacheMaxSize, cacheDir).toCache())
        }

        // 添加Cookie拦截器
        if (apiPath != null && signupData != null && cookieListener != null) {
            // apiPath is passed as the header name to scan and signupData as the text to match.
            // All three must be non-null, or no cookie interceptor is added.
            builder.addNetworkInterceptor(
                createCookieInterceptor(
                    apiPath,
                    signupData,
                    cookieListener
                )
            )
        }

        // 添加网络拦截器
        if (networkInterceptors != null) {
            for (interceptor in networkInterceptors) {
                builder.addNetworkInterceptor(interceptor)
            }
        }

        // 添加响应头拦截器
        builder.addNetworkInterceptor(createResponseHeaderInterceptor(responseHeadersListener))

        // 添加性能监控拦截器
        if (metricsListener != null) {
            // The response-header interceptor above is added even with a null listener, in which
            // case it only passes the response through.
            builder.addInterceptor(MetricsInterceptor(metricsWindow, metricsListener))
        }
        if (itemSkipAction != null) {
            builder.addInterceptor(ActionInterceptor(itemSkipAction))
        }
        // 添加自定义拦截器
        if (customInterceptor != null) {
            // Added last, so it sees the request after every other application interceptor has
            // changed it, and the response before they do.
            builder.addInterceptor(customInterceptor)
        }

        // If anything here throws, the exception is printed and the client is built with OkHttp's
        // default socket factory.
        try {
            // 配置HTTPS
            if (useCustomSsl) {
                val trustManager = loadDefaultTrustManager()
                if (trustManager != null) {
                    val sslContext: SSLSocketFactory =
                        CustomSslSocketFactory()
                    builder.sslSocketFactory(sslContext, trustManager)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.build()
    }

    /**
     * Gson实例
     */
    val gson: Gson by lazy {
        // Shared with gsonFactory, so the RestClient's JSON converter and callers of gson use one
        // instance.
        Gson()
    }

    /**Gson转换器工厂
     */
    private val gsonFactory: JsonConverterFactory by lazy {
        JsonConverterFactory.create(gson)
    }

    /**
     * Retrofit实例
     */
    val retrofit: RestClient by lazy {
        val builder = RestClient.Builder()
        builder.baseUrl(baseUrl)
        builder.addConverterFactory(gsonFactory)
        // Ties the RestClient to the same client, so all its calls pass through the interceptors
        // configured above.
        builder.client(client)
        builder.build()
    }

    /**
     * 创建查询参数拦截器
     */
    private fun createQueryInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request: Request = chain.request()

                if (queryParams != null) {
                    val builder = request.newBuilder()

                    val method: String = request.method
                    // 仅对GET请求添加查询参数
                    if ("GET" == method) {
                        // Only GET requests get the parameters; other methods are passed on
                        // unchanged. The provider is invoked for each request, so its values may
                        // change between calls.
                        val urlBuilder = request.url.newBuilder()
                        val params =
                            queryParams.invoke()

                        for (entry in params.entries) {
                            val key = entry.key
                            val value = entry.value
                            if (!TextUtils.isEmpty(key) && value != null) {
                                // setQueryParameter replaces any existing values of the same name.
                                // The trim removes spaces and control characters at both ends, so
                                // " 42 " is sent as 42.
                                urlBuilder.setQueryParameter(key, value.toString().trim { it <= ' ' })
                            }
                        }

                        request = builder.url(urlBuilder.build()).build()
                    }
                }

                return chain.proceed(request)
            }
        }
    }

    /**
     * 创建头拦截器
     */
    private fun createHeaderInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request: Request = chain.request()

                if (headersProvider != null) {
                    val builder = request.newBuilder()
                    // Fetched anew for each request; null values are skipped, and values are
                    // trimmed the same way as query values.
                    val headers =
                        headersProvider.invoke()

                    for (entry in headers.entries) {
                        val key = entry.key
                        val value = entry.value
                        if (value != null) {
                            // header() replaces any existing header of that name rather than
                            // adding a second one.
                            builder.header(key, value.trim { it <= ' ' })
                        }
                    }

                    // Method and body are carried over unchanged, so only the headers differ.
                    request =
                        builder.method(request.method, request.body).build()
                }

                return chain.proceed(request)
            }
        }
    }

    companion object {
        /**
         * 创建Cookie拦截器
         */
        private fun createCookieInterceptor(
            headerName: String,
            cookieName: String,
            listener: ((String) -> Unit)?
        ): Interceptor {
            return object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request: Request = chain.request()
                    val response: Response = chain.proceed(request)
                    handleCookies(response)
                    return response
                }

                private fun handleCookies(response: Response) {
                    // Runs as a network interceptor, so it inspects the response as it comes from
                    // the network; the listener may be called once per matching header value.
                    if (response.headers(headerName).isNotEmpty()) {
                        val cookiesHeaders: List<String> =
                            response.headers(headerName)

                        for (cookie in cookiesHeaders) {
                            if (listener != null) {
                                // Parts are not trimmed: "a=1; sid=x; Path=/" with "sid" yields "
                                // sid=x"; a header with no match is not passed on. The last
                                // matching part wins.
                                val cookieKey = cookie.split(";")
                                    .lastOrNull { it.contains(cookieName) }
                                if (cookieKey != null) listener(cookieKey)
                            }
                        }
                    }
                }
            }
        }

        /**
         * 创建响应头拦截器
         */
        private fun createResponseHeaderInterceptor(listener: ((Map<String, String>) -> Unit)?): Interceptor {
            return object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request: Request = chain.request()
                    val response: Response = chain.proceed(request)
                    // The listener sees the headers of every network response, and the response
                    // itself is returned untouched.
                    listener?.invoke(response.headers.toMap())
                    return response
                }
            }
        }

        /**
         * 加载默认的X509TrustManager，用于配置HTTPS
         * @return X509TrustManager实例，如果加载失败则返回null
         */
        private fun loadDefaultTrustManager(): X509TrustManager? {
            try {
                val factory: TrustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init(null as KeyStore?)

                val trustManagers = factory.trustManagers
                // The result is accepted only when the factory returns exactly one manager and
                // that manager is an X509TrustManager. Otherwise the thrown exception is caught
                // below and null is returned.
                return if ((trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                    throw IllegalStateException(
                        "Unexpected default trust managers:" + Arrays.toString(trustManagers)
                    )
                } else {
                    trustManagers[0] as X509TrustManager
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
