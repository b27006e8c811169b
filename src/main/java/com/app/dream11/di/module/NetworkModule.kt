/*
 * Wires the app's networking objects by hand. A NetworkClient from the infrastructure factory
 * supplies the OkHttpClient and the Retrofit instance, and Retrofit produces HttpInterface. A
 * GraphQLClientProvider plus that same NetworkClient produce the GraphQL client that
 * GraphQLServiceImpl wraps. A separate Apollo client with its own OkHttpClient carries
 * subscriptions over a websocket, driven by SubscriptionManagerImpl and a backoff policy.
 * networkClient() gives the factory lambdas for properties, headers, cookies, timing and
 * experiment tokens, and an AuthCallback whose refresh and session decisions go through the
 * companion's error parsers.
 */
package com.app.dream11.di.module

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.app.dream11.core.service.CommonGetProperties
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector
import com.app.dream11.core.service.HttpInterface
import com.app.dream11.core.service.cache.CacheController
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import dagger.Lazy
import java.util.concurrent.TimeUnit
import kotlin.Pair
import o.AuthInterceptor
import o.BackoffPolicy
import o.BaseUrls
import o.CustomTypeBinding
import o.DateAdapter
import o.DebugInterceptor
import common.Device
import o.DeviceProvider
import o.ErrorHandler
import o.ErrorPolicy
import o.ExponentialWithJitterBackoffPolicy
import o.FeatureFactory
import o.GraphQLClient
import o.GraphQLClientProvider
import o.GraphQLService
import o.GraphQLServiceImpl
import o.HeaderProvider
import common.HttpClient
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import o.NetworkClientFactory.NetworkClient
import o.NetworkClientFactory
import o.NetworkInfrastructure
import o.NetworkInterceptor
import o.RequestInterceptor
import o.ResponseInterceptor
import retrofit2.Retrofit as RetrofitClient
import o.RetrofitHolder
import o.DecodeState as StringDecoder
import com.apollographql.apollo.ApolloClient as SubscriptionClient
import o.SubscriptionManager
import o.SubscriptionManagerImpl
import o.UserLoggingInterceptor
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport as WebSocketTransport
import o.getLongValue
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Holds the Context and event data provider that the provider methods and the header lambdas in
 * networkClient read; cacheTimeout is passed there as the call timeout value.
 */
class NetworkModule(private val context: Context,  private val eventDataProvider: IEventDataProvider) {
    private val cacheTimeout = 60

    /**
     * Returns the same instance as provideEventDataProvider; the header lambda in networkClient
     * calls this on every invocation.
     */
    fun getEventDataProvider(): IEventDataProvider {
        return eventDataProvider;
    }

    /**
     * Returns the application-level Context rather than the stored one, so a long-lived holder
     * does not keep a shorter-lived Context alive.
     */
    fun getApplicationContext(): Context {
        return context.applicationContext
    }

    fun provideEventDataProvider(): IEventDataProvider {
        return eventDataProvider
    }

    fun getDeviceInfo(context: Context): Device {
        val device = DeviceProvider.getInstance(context)
        return device
    }

    fun getOkHttpClient(networkClient: NetworkClient): OkHttpClient {
        val client = networkClient.getOkHttpClient()
        return client
    }

    /**
     * Resolving the Lazy builds the NetworkClient only when Retrofit is first needed. As a side
     * effect the instance is stored in the static RetrofitHolder.retrofit, so readers of that
     * field see it only after this method has run, and each call overwrites it.
     */
    fun getRetrofit(networkClient: Lazy<NetworkClient>): RetrofitClient {
        val retrofit = networkClient.get().getRetrofit()
        RetrofitHolder.retrofit = retrofit
        return retrofit
    }

    /**
     * Resolves the Lazy Retrofit and creates a new HttpInterface proxy from it on each call.
     */
    fun getHttpInterface(retrofit: Lazy<RetrofitClient>): HttpInterface {
        val httpInterface = retrofit.get().create(HttpInterface::class.java)
        return httpInterface
    }

    fun getGraphQLClient(graphQLClient: GraphQLClient, device: Device): GraphQLService {
        val client = GraphQLServiceImpl(graphQLClient, device)
        return client
    }

    /**
     * Builds the GraphQL client through the provider on the same NetworkClient used for REST. It
     * passes the GraphQL base URL, an interned string produced by secDecodeString, a DATE
     * custom-type adapter and the debug flag read at build time.
     */
    fun getSocketChain(provider: GraphQLClientProvider, networkClient: NetworkClient, device: Device): GraphQLClient {
        val chain = provider.create(
            networkClient,
            BaseUrls.getGraphqlBaseUrl(),
            secDecodeString(
                ViewConfiguration.getTapTimeout() shr 16,
                ((Process.getThreadPriority(0) + 20) shr 6) + 11,
                TextUtils.getOffsetBefore("", 0).toChar()
            ).intern(),
            listOf(CustomTypeBinding(CustomType.DATE, DateAdapter())),
            DreamApplication.getInstance().isGraphqlDebugEnabled()
        )

        return chain
    }

    fun getAnchor(infrastructure: NetworkInfrastructure): GraphQLClientProvider {
        return infrastructure.getGraphQLClientProvider()
    }

    /**
     * The concrete backoff policy is passed upcast to BackoffPolicy, and the manager also receives
     * this module's stored Context.
     */
    fun getSubscriptionClient(subscriptionClient: SubscriptionClient, exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy): SubscriptionManager {
        val retryHandler = SubscriptionManagerImpl(subscriptionClient, context, exponentialWithJitterBackoffPolicy as BackoffPolicy)
        return retryHandler
    }

    fun getRetryPolicy(exponentialWithJitterBackoffPolicy: ExponentialWithJitterBackoffPolicy): BackoffPolicy {
        return exponentialWithJitterBackoffPolicy as BackoffPolicy
    }

    /**
     * Uses its own OkHttpClient with a 25-second ping interval, so the open websocket is pinged
     * periodically. None of the interceptors from buildInterceptors are installed on this client.
     * The same client serves both the websocket transport and Apollo's HTTP calls against the
     * GraphQL base URL.
     */
    fun getWebSocketRegistry(context: Context): SubscriptionClient {
        val subscriptionSocketEndpoint = BaseUrls.getSubscriptionUrl()
        val apiEndPoint = BaseUrls.getGraphqlBaseUrl()
        val okHttpClient =
            OkHttpClient.Builder().pingInterval(25, TimeUnit.SECONDS).build()
        return SubscriptionClient.builder().serverUrl(apiEndPoint).subscriptionTransportFactory(WebSocketTransport.Factory(subscriptionSocketEndpoint, okHttpClient)).okHttpClient(okHttpClient).build()
    }

    fun getGson(): Gson {
        return Gson()
    }

    /**
     * Wraps the given Gson in a Retrofit converter factory, so Retrofit bodies use that Gson's
     * configuration.
     */
    fun getPositions(gson: Gson): JsonConverterFactory {
        val prefetchPosition = JsonConverterFactory.create(gson)
        return prefetchPosition
    }

    fun getDefaultHttpClient(defaultHttpClient: HttpClient.Default): HttpClient {
        return defaultHttpClient
    }

    private fun isDebugInterceptorEnabled(): Boolean = DreamApplication.getInstance().isNetworkDebugEnabled()

    /**
     * The list keeps insertion order: RequestInterceptor, then ResponseInterceptor, then the
     * optional ones. The user-logging flag is read from storage on each call and defaults to false
     * when absent. The debug interceptor is appended only when it is enabled and getInterceptor
     * returns non-null.
     */
    private fun buildInterceptors(device: Device): List<Interceptor> {
        val interceptors = mutableListOf<Interceptor>()
        interceptors.add(RequestInterceptor())
        interceptors.add(
            ResponseInterceptor()
        )
        val isUserLoggingEnabled: Boolean =  device.database.storage
            .getBoolean("is_user_logging_enabled_db", false)
        if (isUserLoggingEnabled) {
            interceptors.add(UserLoggingInterceptor.create("Native"))
        }
        if (DebugInterceptor.isEnabled()) {
           val interceptor =  DebugInterceptor.getInterceptor()
            if (interceptor != null)
            {
                interceptors.add(interceptor)
            }
        }
        return interceptors
    }

    /**
     * Created on first use and then reused, so every session cookie goes to one CacheController;
     * Kotlin's default lazy initialisation is synchronized.
     */
    private val cacheControllerLazy = lazy { CacheController() }

    private fun resolveCacheController(): CacheController {
        return cacheControllerLazy.value
    }

    /**
     * Evaluates to 5,242,880 bytes and is handed to the factory as cacheKey, together with
     * cacheName.
     */
    private val cacheSize = 5 * 1024 * 1024L // 5 MiB
    private val cacheName = "d11cache"

    fun networkClient(device: Device, infrastructure: NetworkInfrastructure): NetworkClient {
        val builder: NetworkClientFactory = infrastructure.getNetworkClientFactory()
        val apiEndPoint = BaseUrls.getBaseUrl()
        val callTimeout = cacheTimeout
        // The DNS selector is constructed in IPv4-first mode and passed as the second-to-last
        // factory argument.
        val dnsSelector = D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST)
        val shouldTry1xxResponses = NetworkInterceptor()
        val cacheKey = cacheSize
        val cacheName = cacheName
        // Arguments are positional, so their order must match NetworkClientFactory.create. The
        // latency threshold is read from storage once, when the client is built, not per request.
        // The interceptor list is built here once for the client's lifetime.
        val builder2 = builder.create(apiEndPoint,
            callTimeout,
            {
                // Rebuilt on every invocation, so the map reflects current device and event state.
                // Entries with a null or empty key, or a null value, are dropped; for example
                // {a=1, ""=2, b=null} becomes {a=1}.
                val properties = CommonGetProperties(device, getEventDataProvider())
                val headers = mutableMapOf<String, Any>()
                for ((key, value) in properties) {
                    if (!TextUtils.isEmpty(key) && value != null) {
                        headers[key] = value
                    }
                }
                headers
            },
            {
                // Second header source; entries with null values are dropped so the result fits
                // Map<String, String>.
                val headers = HeaderProvider(device).getHeaders()
                val filteredHeaders = mutableMapOf<String, String>()
                for ((key, value) in headers) {
                    if (value != null) {
                        filteredHeaders[key] = value
                    }
                }
                filteredHeaders
            },
            false,
            true,
            cacheName,
            cacheKey,
            "Set-Cookie",
            "connect.sid",
            { cookie: String -> resolveCacheController().setSessionCookie(cookie) },
            { url: String, responseTime: Double ->
                val event = NewEvents("NetworkResponseTime", EventCategory.`$UNKNOWN`)
                // Reports each response time as a NetworkResponseTime event with its endpoint to
                // the in-house tracker; when getAnalytics() returns null nothing is sent.
                event.addProperty("EndPoint", url)
                event.addProperty("ResponseTime", responseTime)
                DreamApplication.getInstance().getAnalytics()?.let{
                    DreamApplication.getInstance().getAnalytics().getEventTracker().
                    trackEvent(event,
                        EventTracker.IN_HOUSE)
                }
            },
            device.database.storage
                .getLongValue("api_response_latency_threshold"),
            true,
            shouldTry1xxResponses,
            buildInterceptors(device),
            { headers: Map<String, String> ->
                if (!headers["experiment-token"].isNullOrEmpty()) {
                    // The experiment token is stored only when the response carries a non-empty
                    // experiment-token header; otherwise the stored value is left unchanged.
                    headers["experiment-token"]?.let { experimentToken ->
                        device.database.storage
                            .setExperimentToken(experimentToken)
                    }
                }
            },
            AuthCallback(device, this),
            dnsSelector,
            isDebugInterceptorEnabled())

        return builder2
    }

    companion object {
        /**
         * Mixed into every decoded character by secDecodeString, multiplied by the character's
         * index.
         */
        private const val DECODE_KEY = -6211011976648582244L

        /**
         * Parses a REST error body with Gson. When it yields no model or no error object, a blank
         * ErrorModel is used; otherwise the HTTP code is copied in and code is set from msgCode.
         * The result then passes through ErrorHandler, and a missing msgText is filled from a
         * string resource. Any exception, such as malformed JSON, returns a blank ErrorModel
         * instead of propagating.
         */
        @JvmStatic
        fun buildErrorModel(url: String, code: Int, errorResponse: String): ErrorModel {
            var errorModel: ErrorModel?
            try {
                errorModel = Gson().fromJson(errorResponse, ErrorModel::class.java)
                if (errorModel == null || errorModel.error == null) {
                    errorModel = ErrorModel()
                } else {
                    errorModel.error.httpCode = code
                    errorModel.error.code = errorModel.error.msgCode
                }

                val handledError: ErrorModel = ErrorHandler.getInstance().handleError(url, errorModel)
                if (handledError.error.msgText == null) {
                    handledError.error.msgText =
                        DreamApplication.getAppContext().getString(2131886566)
                }
                return handledError
            } catch (e: Exception) {
                return ErrorModel()
            }
        }

        /**
         * Classifies the body. A null body, non-JSON text, or JSON with neither "error" nor
         * "errors" gives (null, false). A body with "error" goes to buildErrorModel with false,
         * even when "errors" is also present. One with only "errors" goes to parseGraphqlError
         * with true, so the Boolean marks GraphQL-shaped errors: {"errors":[...]} gives (model,
         * true), and {"error":{...}} gives (model, false). Exceptions thrown by parseGraphqlError
         * are caught here and give (null, false).
         */
        @JvmStatic
        fun parseErrorOrNull(
            code: Int,
            errorResponse: String?,
            url: String
        ): Pair<ErrorModel?, Boolean> {
            if (errorResponse == null) return Pair(null, false)
            try {
                val errorResponseObject = JSONObject(errorResponse)
                if (!errorResponseObject.has("errors") && !errorResponseObject.has("error")) {
                    return Pair(null, false)
                }
                return if (!errorResponseObject.has("error")) {
                    Pair(parseGraphqlError(errorResponse), true)
                } else {
                    Pair(
                        buildErrorModel(
                            url,
                            code,
                            errorResponse
                        ), false
                    )
                }
            } catch (e: Exception) {
                return Pair(null, false)
            }
        }

        /**
         * Reads only the first entry of "errors" and requires its path, status and an error object
         * with MsgCode, MsgTitle and MsgText. Any missing key throws a JSONException, which
         * parseErrorOrNull catches. apiEndPoint is the first path element, or empty when path is
         * empty; for example path ["createTeam"] gives "createTeam".
         */
        @JvmStatic
        fun parseGraphqlError(errorResponse: String): ErrorModel {

            val errorResponseObject = JSONObject(errorResponse)
            val errorPath = errorResponseObject.getJSONArray("errors").getJSONObject(0).getJSONArray("path")

            val error = errorResponseObject.getJSONArray("errors").getJSONObject(0).getJSONObject("error")

            val code= errorResponseObject.getJSONArray("errors").getJSONObject(0).getInt("status")

            val msgCode = error.getString("MsgCode")
            val msgTitle = error.getString("MsgTitle")
            val msgText = error.getString("MsgText")
            val errorModel = ErrorModel(msgCode, msgTitle, msgText)
            errorModel.error.httpCode = code
            errorModel.error.apiEndPoint = if (errorPath.length() > 0) { errorPath.getString(0) } else ""
            return errorModel
        }

        /**
         * Source characters for secDecodeString, read at index plus offset.
         */
        private var keyTable = charArrayOf(0x61.toChar(), 0x1bf2.toChar(), 0x375c.toChar(), 0x52a6.toChar(), 0x6e1f.toChar(), 0x8a65.toChar(), 0xa5cc.toChar(), 0xc122.toChar(), 0xdc95.toChar(), 0xf810.toChar(), 0x1474.toChar())

        // Decodes a string stored in the key table
        private fun secDecodeString(offset: Int, length: Int, key: Char): String {
            // Holds StringDecoder.lock for the whole loop because the counter is the shared static
            // StringDecoder.index, not a local, so concurrent decodes cannot move each other's
            // position. Each output char is the table char XOR index times DECODE_KEY XOR key,
            // truncated to 16 bits by toInt().toChar(). offset plus length must stay within
            // keyTable or the read throws.
            val decoded: String
            synchronized(StringDecoder.lock) {
                val chars = CharArray(length)
                StringDecoder.index = 0
                while (StringDecoder.index < length) {
                    chars[StringDecoder.index] = (keyTable[StringDecoder.index + offset].code.toLong() xor
                            (StringDecoder.index * DECODE_KEY) xor key.code.toLong()).toInt().toChar()
                    StringDecoder.index++
                }
                decoded = String(chars)
            }
            return decoded
        }

    }



    /**
     * Answers AuthInterceptor's questions from device state. Tokens and the auth header come from
     * HeaderProvider or FeatureFactory. Refresh and session-expiry decisions run the response
     * through parseErrorOrNull and then ErrorPolicy.
     */
    class AuthCallback (private val device: Device, member: NetworkModule) : AuthInterceptor.Callback {
        private var member: NetworkModule

        init {
            this.member = member
        }

        /**
         * Returns only the value half of the auth header pair, whereas getHeader returns the whole
         * pair.
         */
        override fun getToken(): String {
            val authHeaderValue = HeaderProvider(device).getAuthHeader().second
            return authHeaderValue
        }

        override fun getRefreshToken(): String? {
            val tokenKey = FeatureFactory.getInstance().getTokenKey()
            return tokenKey
        }

        /**
         * Returns false without consulting ErrorPolicy when the body is null or is not a
         * recognised error; otherwise the parsed error and its GraphQL flag decide.
         */
        override fun shouldRefresh(httpCode: Int, body: String?, url: String): Boolean {
            val errorPolicy = ErrorPolicy.getInstance()
            val parseErrorOrNull = parseErrorOrNull(httpCode, body, url)
            if (parseErrorOrNull.first != null) {
                return errorPolicy.shouldHandle(parseErrorOrNull.first!!.error,parseErrorOrNull.second)
            } else {
                return false
            }
        }

        override fun getHeader(): Pair<String, String> {
            return HeaderProvider(device).getAuthHeader()
        }

        /**
         * Calls onAuthFailure only when the refresh did not report an expired access token and a
         * non-blank auth token is still stored; otherwise nothing happens. Posting runs the
         * ErrorHandler work on the main looper, whichever thread finished the refresh.
         */
        override fun onRefreshFinished(isAccessTokenExpired: Boolean) {
            val authToken = device.database.storage.getAuthToken()
            if (!isAccessTokenExpired && !authToken.isNullOrBlank()) {
                    Handler(Looper.getMainLooper()).post { ErrorHandler.getInstance().onAuthFailure() }
            }
        }

        /**
         * Uses the same parse as shouldRefresh, but asks ErrorPolicy.shouldRetry with the GraphQL
         * flag and the error's apiEndPoint; unrecognised or null bodies give false.
         */
        override fun isSessionExpired(
            httpCode: Int,
            body: String?,
            url: String
        ): Boolean {
            val parseErrorOrNull = parseErrorOrNull(httpCode, body, url)
            val errorPolicy = ErrorPolicy.getInstance()
            return if (parseErrorOrNull.first != null) {
                errorPolicy
                    .shouldRetry(
                        parseErrorOrNull.second,parseErrorOrNull.first!!.error.apiEndPoint
                    )
            } else {
                false
            }
        }

        override fun onSessionExpired() {
            // Posted to the main looper for the same reason as onRefreshFinished.
            Handler(Looper.getMainLooper()).post { ErrorHandler.getInstance().onRefreshFailure() }
        }

        /**
         * The cool-off period is read from FeatureFactory on every call, so a changed feature
         * value takes effect without rebuilding the client.
         */
        override fun getRefreshIntervalMillis(): Long {
            return FeatureFactory.getInstance().tokenReqCoolOffPeriodInMillis.toLong()
        }
    }
}
