package common

import com.app.dream11.model.ServerTimeResponse
import o.ExperimentsRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's server configuration. Values come from the device's settings; refresh asks the API
 * for the client config and the user's experiments and stores them there, and fetchServerTime
 * sets the clock's offset from the server's time.
 */
class AppService(private val httpClient: HttpClient, private val device: Device) : ServiceConfig {

    fun getConfig(): Settings = device.database.settings

    private val remoteConfigManager by lazy {
        RemoteConfigManager(httpClient, AnalyticsProvider(shared.AnalyticsComponent.getInstance().analytics.trackerManager))
    }

    /** The remote config the SDK trackers read their settings from. */
    fun getRemoteConfig(): RemoteConfigManager = remoteConfigManager

    override fun refresh() {
        val response = httpClient.api.getClientConfigData(HashMap()).execute()
        response.body()?.configData?.unSupportedIntegrations?.let {
            getConfig().putString(UNSUPPORTED_INTEGRATIONS, com.google.gson.Gson().toJson(it))
        }
        // Each variant and its variables (as their JSON, so each keeps its type) are kept where ExperimentService reads them.
        val experiments = httpClient.api.getDRSExperiments(ExperimentsRequest()).execute()
        val answered = experiments.body()?.experiments
        // An experiment's variables are replaced as a whole: those its new variant no longer sets
        // are dropped before the new ones are kept (all first, as one name may begin another's).
        // A variable's key takes a dot after the name, so it is never another experiment's variant
        // ("home" with "banner" against "home_banner").
        val stored = getConfig().getAll().keys
        answered?.forEach { e -> stored.filter { it.startsWith(ExperimentService.ExperimentProvider.variablePrefix(e.name)) }.forEach(getConfig()::remove) }
        answered?.forEach {
            getConfig().putString("experiment_" + it.name, it.variant)
            it.variables?.forEach { (variable, value) ->
                getConfig().putString(ExperimentService.ExperimentProvider.variablePrefix(it.name) + variable, value.toString())
            }
        }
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

    /** The feature flags, read from the remote config by type. */
    fun getBoolean(name: String): Boolean = getRemoteConfig().getBoolean(name)

    fun getString(name: String): String? = getRemoteConfig().getString(name)

    fun getNumber(name: String): Double = getRemoteConfig().getDouble(name)

    fun <T> getObject(name: String, type: Class<T>): T? = getRemoteConfig().get(name, type)

    override fun isCodepushEnabled(): Boolean = getConfig().getBoolean("is_codepush_enabled")

    private companion object {
        const val UNSUPPORTED_INTEGRATIONS = "unsupported_integrations"
    }
}
