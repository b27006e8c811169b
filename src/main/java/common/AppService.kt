package common

import com.app.dream11.model.ServerTimeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's server configuration. Values come from the device's settings; refresh asks the API
 * for the client config and stores its flags there, and fetchServerTime sets the clock's offset
 * from the server's time.
 */
class AppService(private val httpClient: HttpClient, private val device: Device) : ServiceConfig {

    fun getConfig(): Settings = device.database.settings

    override fun refresh() {
        val response = httpClient.api.getClientConfigData(HashMap()).execute()
        val flags = response.body()?.configData?.unSupportedIntegrations ?: return
        getConfig().putString(UNSUPPORTED_INTEGRATIONS, com.google.gson.Gson().toJson(flags))
    }

    override fun fetchServerTime() {
        val sentAt = System.currentTimeMillis()
        httpClient.api.serverTime().enqueue(object : Callback<ServerTimeResponse> {
            override fun onResponse(call: Call<ServerTimeResponse>, response: Response<ServerTimeResponse>) {
                val serverTime = response.body()?.serverTime ?: return
                ClockUtils.setServerOffset(serverTime - (sentAt + System.currentTimeMillis()) / 2)
            }

            override fun onFailure(call: Call<ServerTimeResponse>, t: Throwable) {
                Logger.log("server time: ${t.message}")
            }
        })
    }

    override fun isCodepushEnabled(): Boolean = getConfig().getBoolean("is_codepush_enabled")

    private companion object {
        const val UNSUPPORTED_INTEGRATIONS = "unsupported_integrations"
    }
}
