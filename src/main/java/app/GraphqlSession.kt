/*
 * Holds one OkHttp and Apollo client pair for GraphQL calls; initialize must run before any
 * request, since the context, the API key and both clients are lateinit. Each request passes first
 * through authInterceptor, which adds the auth, guest and entitlement headers, then through
 * AuthInterceptor driven by authProvider, whose retry and refresh checks look for status 401. The
 * provider gets a new access token through refreshToken, which uses a copy of the client without
 * AuthInterceptor. An entitlement token in the companion is loaded from preferences at startup and
 * then replaced or cleared by response headers, always under a lock on the companion.
 */
package app

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import com.alneren.core.RefreshTokenMutation
import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector as CorePlaneOkHttpDNSSelector
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import o.TlsSocketFactory as CustomSslSocketFactory
import org.json.JSONObject

class GraphqlSession : common.RestService {
    private lateinit var context: Context
    lateinit var okHttpClient: OkHttpClient
    lateinit var apolloClient: ApolloClient
    private lateinit var apiKey: String
    /**
     * Stays empty until the background read in initialize finishes, so earlier requests send an
     * empty guestid header.
     */
    private var guestId : String = ""
    private var hasEntitlement = false
    private val timeoutSeconds = 60
    private var stageUrl = "https://staging.example/graphql"

    /** Called on the main thread when a request finds no access token stored. */
    var onAccessTokenMissing: () -> Unit = {}

    fun initialize(context: Context, apiKey: String, hasEntitlement: Boolean, stageUrl: String) {
        this.context = context
        this.apiKey = apiKey
        this.stageUrl = stageUrl
        this.hasEntitlement = hasEntitlement
        // The OkHttp client must be built first because buildApolloClient passes it to the Apollo
        // builder.
        okHttpClient = buildOkHttpClient()
        apolloClient = buildApolloClient()
        GlobalScope.launch(Dispatchers.IO) {
            val preferences = AppPreferences(context)
            guestId = preferences.getString("advertiser_id","")?:""
            val storedEntitlementToken = preferences.getString("entitlement_token",null)
            synchronized(Companion) {
                // The stored token is used only if no response has yet set or cleared it, so a
                // later network value is not overwritten by the older stored one.
                if (!entitlementTokenFromResponse) entitlementToken = storedEntitlementToken
            }
        }
    }

    fun initialize(context: Context, apiKey: String, hasEntitlement: Boolean) {
        initialize(context, apiKey, hasEntitlement, "https://staging.example/graphql")
    }

    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .dns(CorePlaneOkHttpDNSSelector(CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST))
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order added, so AuthInterceptor sees the
        // request after these headers are on it.
        builder.addInterceptor(authInterceptor())
        builder.addInterceptor(AuthInterceptor(authProvider))

        val trustManager = trustManager()
        // If the default trust manager can't be obtained, the builder keeps the platform's default
        // socket factory.
        if (trustManager != null) {
            builder.sslSocketFactory(CustomSslSocketFactory(), trustManager)
        }

        return builder.build()
    }

    private val authProvider = object : AuthInterceptor.TokenProvider {
        // Lazy, so it reads context only on first use, which has to come after initialize.
        private val device: SessionStore by lazy { SessionStore.getInstance(context) }
        override fun getTokenPair(): android.util.Pair<String, String> =
            HttpHeaders(device, "").tokenHeaderPair

        // Blocks the calling thread until the refresh mutation has completed; a refused refresh
        // gives null, which AuthInterceptor answers with 403.
        override fun getLastToken(): String? = runBlocking {
            val sessionStore = SessionStore.getInstance(context)
            // Any exception from the refresh call is turned into null here.
            val refreshToken = runCatching { refreshToken(sessionStore.refreshToken) }.getOrNull()
            // Missing data or a missing refreshToken field also gives null.
            refreshToken?.refreshToken()?.accessToken()
        }

        override fun getToken(): String =
            HttpHeaders(SessionStore.getInstance(context), "").tokenHeaderPair.second

        override fun setToken(accessToken: String) {
            device.database.sharedPreferences.putString("access_token", accessToken)
        }

        override fun setRefreshFlag(forceRefresh: Boolean) {
            // A missing key reads as an empty string, which counts as no token.
            val accessToken = device.database.sharedPreferences.getString("access_token","")
            val isAccessTokenEmpty = accessToken.isEmpty()
            // The main-thread callback fires only when no forced refresh is under way and no
            // access token is stored.
            if (!forceRefresh && isAccessTokenEmpty) {
                Handler(Looper.getMainLooper()).post {
                    onAccessTokenMissing()
                }
            }
        }

        override fun shouldRetry(responseCode: Int, responseBody: String?, url: String): Boolean {
            try{
                //if it is a graphql response then the paths will be there in errors.[].path
                if(responseBody!=null && JSONObject(responseBody).has("errors")){
                    val json = JSONObject(responseBody)
                    json.getJSONArray("errors").getJSONObject(0).getJSONArray("path")
                    json.getJSONArray("errors").getJSONObject(0).getJSONObject("error")
                    return json.getJSONArray("errors").getJSONObject(0).getInt("status")== UNAUTHORIZED
                }
            }catch (e : Exception){
            }
            return responseCode == UNAUTHORIZED
        }

        override fun shouldRefresh(code: Int, url: String): Boolean {
            return code == UNAUTHORIZED
        }

        override fun onResponse(response: Response) {
            // A new token is kept both in memory and in preferences, so the next initialize can
            // load it.
            val entitlementToken = response.headers.get("entitlementtoken")
            if (!entitlementToken.isNullOrEmpty()) {
                synchronized(Companion) {
                    Companion.entitlementToken = entitlementToken
                    entitlementTokenFromResponse = true
                }
                device.database.sharedPreferences.putString("entitlement_token", entitlementToken)
            }
            val invalidateEntitlementToken = response.headers.get("invalidateentitlementtoken")
            // This check comes second, so a response carrying both headers ends with the token
            // cleared.
            if (!invalidateEntitlementToken.isNullOrEmpty()) {
                synchronized(Companion) {
                    Companion.entitlementToken = null
                    entitlementTokenFromResponse = true
                }
                device.database.sharedPreferences.remove("entitlement_token")
            }
        }

    }

    private fun authInterceptor(): Interceptor = Interceptor { chain ->
        val sessionStore = SessionStore.getInstance(context)
        val authHeaders = HttpHeaders(sessionStore, apiKey)
        val original = chain.request()
        val builder = authHeaders.addAuthHeaders(original.newBuilder())
        builder.addHeader("expcapability", "true")
        builder.addHeader("guestid", guestId)
        // The header is sent only while a token is held.
        entitlementToken?.let { builder.addHeader("entitlementtoken", it) }
        // The method and body are carried over from the original request unchanged.
        builder.method(original.method, original.body)
        chain.proceed(builder.build())
    }


    private fun buildApolloClient(): ApolloClient {
        // The entitlement flag picks the staging URL; subscriptions always use the fixed socket
        // URL. The setting video.graphqlUrl (a system property) names the server.
        return ApolloClient.builder().serverUrl(if (hasEntitlement) stageUrl else System.getProperty("video.graphqlUrl", "https://api.example/graphql")).okHttpClient(okHttpClient)
                .subscriptionTransportFactory(WebSocketSubscriptionTransport.Factory("wss://api.example/listen", okHttpClient))
                .build()

    }



    /** Sends the pass listing's passes query. */
    override fun enqueue(
        request: common.PaymentPassesRequest,
        callback: com.apollographql.apollo.ApolloCall.Callback<com.alneren.payment.GetPaymentPassesQuery.Data>
    ) {
        // Runs asynchronously; Apollo delivers the result or the failure to the callback.
        apolloClient.query(request.toQuery()).enqueue(callback)
    }

    /** Sent without AuthInterceptor, whose lock the refused request waiting for this answer holds. */
    suspend fun refreshToken(refreshToken: String): RefreshTokenMutation.Data? {
        // Only AuthInterceptor instances are removed, so the refresh request still passes through
        // authInterceptor and carries its headers.
        val client = okHttpClient.newBuilder().apply { interceptors().removeAll { it is AuthInterceptor } }.build()
        // Network or parse failures from await reach the caller, and getLastToken turns them into
        // null.
        return apolloClient.newBuilder().okHttpClient(client).build().mutate(RefreshTokenMutation(refreshToken)).await().data
    }

    companion object {
        private const val UNAUTHORIZED = 401

        /** The session the video screens share (the passes sheet initializes it). */
        @JvmStatic
        val instance: GraphqlSession by lazy { GraphqlSession() }

        private var entitlementToken: String?= null

        /** Set once a response has stored or cleared the token, so the stored value no longer applies. */
        private var entitlementTokenFromResponse = false

        /**
         * A null KeyStore makes the factory use the system's default trust store.
         */
        private fun trustManager(): X509TrustManager? {
            try {
                val factory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )
                factory.init(null as KeyStore?)

                val trustManagers = factory.trustManagers
                // Anything other than exactly one X509TrustManager makes check throw, and the
                // catch below then returns null.
                check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                    "Unexpected default trust managers:" + Arrays.toString(trustManagers)
                }

                return trustManagers[0] as X509TrustManager
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
