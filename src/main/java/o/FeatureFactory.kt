package o

import com.app.dream11.core.service.HttpInterface
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.TokenRequest
import org.json.JSONObject
import shared.AppFeature
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The session token's renewal as the network layer's auth interceptor uses it: the token request
 * and how long to wait after a failed one before the next.
 */
class FeatureFactory private constructor() {

    /** The config's cool-off (token_req_cool_off_in_millis), as the features' base reads it; AuthInterceptor backdates its clock by 9999 ms, so a first 401 finds a refresh due under 10 s. */
    val tokenReqCoolOffPeriodInMillis: Long
        get() = AppFeature.feature.tokenReqCoolOffPeriodInMillis

    /**
     * Asks "/refreshToken" for a new session token while one is stored, and stores it: the new
     * token, "" for an answer without a body, null when the server refuses, "500" when it fails or
     * can't be reached. It goes out on the API client without its auth interceptor, so a refused
     * refresh starts no other.
     */
    fun getTokenKey(): String? {
        val app = DreamApplication.getInstance()
        val device = DeviceProvider.getInstance(app)
        val settings = device.database.storage
        if (settings.getAuthToken().isNullOrEmpty()) return null
        val request = TokenRequest(device, app.appDataProvider.eventData)
        request.setRefreshToken(settings.getString("refresh_token", ""))
        return try {
            val client = common.FeatureManager.apiHttpClient().newBuilder()
            client.interceptors().removeAll { it is AuthInterceptor }
            val api = Retrofit.Builder().baseUrl(BaseUrls.getBaseUrl()).client(client.build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpInterface::class.java)
            val response = api.updateToken(request).execute()
            when {
                response.isSuccessful -> response.body()?.let { body ->
                    JSONObject(body.string()).getString("accessToken").also { settings.setAuthToken(it) }
                } ?: ""
                response.code() >= 500 -> "500"
                else -> null
            }
        } catch (e: Exception) {
            "500"
        }
    }

    companion object {
        private val instance = FeatureFactory()

        @JvmStatic
        fun getInstance(): FeatureFactory = instance
    }
}
