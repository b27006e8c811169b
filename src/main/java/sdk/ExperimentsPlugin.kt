package sdk

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Told when a fetch of the experiments ends. */
interface ExperimentsCallback {
    fun onSuccess()

    fun onFailure(t: Throwable)
}

/** The variant of one experiment the server put the user in, with the variables it sets. */
data class ExperimentVariant(val variant: String?, val variables: JsonElement?)

/**
 * The experiments plugin's set-up: the values each experiment has before (or without) a fetch,
 * the server, and whether to fetch at once and again each time the app comes to the foreground.
 */
class ExperimentsConfig private constructor(
    val callback: ExperimentsCallback,
    val defaultValues: HashMap<String, JsonElement>,
    val httpConfig: HttpConfig?,
    val shouldFetchOnInit: Boolean,
    val shouldRefreshDRSOnForeground: Boolean
) {
    class Builder(private val callback: ExperimentsCallback) {
        private var defaultValues = HashMap<String, JsonElement>()
        private var httpConfig: HttpConfig? = null
        private var shouldFetchOnInit = true
        private var shouldRefreshDRSOnForeground = false

        fun defaultValues(values: HashMap<String, JsonElement>) = apply { defaultValues = values }

        fun httpConfig(config: HttpConfig?) = apply { httpConfig = config }

        fun shouldFetchOnInit(fetch: Boolean) = apply { shouldFetchOnInit = fetch }

        fun shouldRefreshDRSOnForeground(refresh: Boolean) = apply { shouldRefreshDRSOnForeground = refresh }

        fun build() = ExperimentsConfig(callback, defaultValues, httpConfig, shouldFetchOnInit, shouldRefreshDRSOnForeground)
    }
}

/** Makes the experiments plugin from its [ExperimentsConfig]. */
class ExperimentsFactory private constructor() : PluginInstance {
    override fun create(config: Any?): Any = ExperimentsPlugin(config as ExperimentsConfig)

    companion object {
        private val factory = ExperimentsFactory()

        fun getInstance(): ExperimentsFactory = factory
    }
}

/** The experiments plugin: its client, fetched once made and on each foreground when asked. */
class ExperimentsPlugin(config: ExperimentsConfig) {
    val experimentsClient = ExperimentsClient(config.httpConfig, config.defaultValues)

    init {
        if (config.shouldFetchOnInit) {
            experimentsClient.refreshExperiments(config.callback)
        }
        if (config.shouldRefreshDRSOnForeground) {
            Handler(Looper.getMainLooper()).post {
                ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) {
                        experimentsClient.refreshExperiments(config.callback)
                    }
                })
            }
        }
    }
}

/** The server answered with a status other than the configured success code. */
class HttpStatusException(val code: Int) : IOException("HTTP $code")

/**
 * The experiments the user is in. A fetch posts each experiment's default value to
 * `<apiBaseUrl>/experiments` and keeps the variants the server answers (`{"variants": {key:
 * {"variant": ..., "variables": {...}}}}`); a flag is read from the fetched variables and falls
 * back to the experiment's default value. Fetches run one at a time off the caller's thread.
 */
class ExperimentsClient(private val httpConfig: HttpConfig?, defaults: Map<String, JsonElement>) {
    private val defaultValues = HashMap(defaults)
    private val variants = HashMap<String, ExperimentVariant>()
    private val worker = Executors.newSingleThreadExecutor()
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            val timeout = httpConfig?.timeoutConfig
            if (timeout != null && timeout.enabled) callTimeout(timeout.callTimeout, TimeUnit.MILLISECONDS)
        }.build()
    }

    @Synchronized
    fun getAllVariables(experimentKey: String): JsonElement? =
        variants[experimentKey]?.variables ?: defaultValues[experimentKey]

    @Synchronized
    private fun flag(flagKey: String, experimentKey: String): JsonElement? {
        val fetched = (variants[experimentKey]?.variables as? JsonObject)?.get(flagKey)
        val value = fetched ?: (defaultValues[experimentKey] as? JsonObject)?.get(flagKey)
        return value?.takeUnless { it.isJsonNull }
    }

    fun getBooleanFlag(flagKey: String, experimentKey: String): Boolean? = flag(flagKey, experimentKey)?.asBoolean

    fun getNumberFlag(flagKey: String, experimentKey: String): Long? = flag(flagKey, experimentKey)?.asLong

    fun getStringFlag(flagKey: String, experimentKey: String): String? = flag(flagKey, experimentKey)?.asString

    @Synchronized
    fun getExperimentVariants(): HashMap<String, ExperimentVariant> = HashMap(variants)

    fun fetchExperiments(defaults: HashMap<String, JsonElement>, callback: ExperimentsCallback) {
        synchronized(this) { defaultValues.putAll(defaults) }
        refreshExperiments(callback)
    }

    fun refreshExperiments(callback: ExperimentsCallback) {
        worker.execute {
            val fetched = try {
                post()
            } catch (e: Exception) {
                callback.onFailure(e)
                return@execute
            }
            synchronized(this) { variants.putAll(fetched) }
            callback.onSuccess()
        }
    }

    private fun post(): Map<String, ExperimentVariant> {
        val config = httpConfig ?: throw IllegalStateException("experiments have no server configured")
        val body = JsonObject()
        body.add("experiments", Gson().toJsonTree(synchronized(this) { HashMap(defaultValues) }))
        val request = Request.Builder()
            .url(config.apiBaseUrl.trimEnd('/') + "/experiments")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .apply { config.headers?.forEach { (name, value) -> header(name, value) } }
            .build()
        val retrial = config.retrialConfig
        var attempt = 0
        while (true) {
            val failure: IOException = try {
                client.newCall(request).execute().use { response ->
                    if (response.code.toLong() == config.successCode) {
                        return parse(response.body?.string().orEmpty())
                    }
                    HttpStatusException(response.code)
                }
            } catch (e: IOException) {
                e
            }
            val code = (failure as? HttpStatusException)?.code
            if (!config.shouldRetry || attempt >= retrial.attempts || (code != null && code in retrial.omittedRetrialCodes)) {
                throw failure
            }
            attempt++
            Thread.sleep(retrial.delay.policy.delayFor(retrial.delay.time, attempt))
        }
    }

    private fun parse(text: String): Map<String, ExperimentVariant> {
        val result = HashMap<String, ExperimentVariant>()
        val answered = JsonParser.parseString(text).asJsonObject.getAsJsonObject("variants") ?: return result
        for ((key, value) in answered.entrySet()) {
            val entry = value.asJsonObject
            result[key] = ExperimentVariant(entry.get("variant")?.takeUnless { it.isJsonNull }?.asString, entry.get("variables"))
        }
        return result
    }
}
