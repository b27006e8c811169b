package sdk

import android.content.Context
import com.app.dream11.dream11.DreamApplication
import com.dream.sports.events.IEventCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import events.EventsMediator
import org.json.JSONObject
import o.BatchingConfig
import o.Event
import o.EventsBlacklistingConfig
import o.EventsInitializer
import o.GlobalPropsConfig
import o.ModuleConfig

/** Pending events are written to storage every [interval] milliseconds. */
class PersistEventsConfig(val interval: Long)

/** The events plugin's set-up: its server, batching, persistence and global properties. */
class EventsConfig private constructor(
    val httpConfig: HttpConfig,
    val blacklistingConfig: EventsBlacklistingConfig,
    val persistEventsConfig: PersistEventsConfig?,
    val shouldAddGlobalProps: Boolean,
    val globalPropsConfig: GlobalPropsConfig,
    val enableFeatureFlag: Boolean,
    val batchingConfig: BatchingConfig?,
    val enableBlacklisting: Boolean
) : ModuleConfig {
    class Builder(private val httpConfig: HttpConfig, private val blacklistingConfig: EventsBlacklistingConfig) {
        private var persistEventsConfig: PersistEventsConfig? = null
        private var shouldAddGlobalProps = false
        private var globalPropsConfig = GlobalPropsConfig()
        private var enableFeatureFlag = false
        private var batchingConfig: BatchingConfig? = null
        private var enableBlacklisting = false

        fun persistEventsConfig(config: PersistEventsConfig?) = apply { persistEventsConfig = config }

        fun shouldAddGlobalProps(add: Boolean) = apply { shouldAddGlobalProps = add }

        fun globalPropsConfig(config: GlobalPropsConfig) = apply { globalPropsConfig = config }

        fun enableFeatureFlag(enable: Boolean) = apply { enableFeatureFlag = enable }

        fun batchingConfig(config: BatchingConfig?) = apply { batchingConfig = config }

        fun enableBlacklisting(enable: Boolean) = apply { enableBlacklisting = enable }

        fun build() = EventsConfig(httpConfig, blacklistingConfig, persistEventsConfig, shouldAddGlobalProps,
            globalPropsConfig, enableFeatureFlag, batchingConfig, enableBlacklisting)
    }
}

/** Makes the events plugin from its [EventsConfig]. */
class EventsFactory private constructor() : PluginInstance {
    override fun create(config: Any?): Any = EventsPlugin(DreamApplication.getInstanceAsContext(), config as EventsConfig)

    companion object {
        private val factory = EventsFactory()

        fun getInstance(): EventsFactory = factory

        /** The JSON object as a map; nested objects come out as Gson's maps, arrays as lists. */
        fun jsonToMap(gson: Gson, json: JSONObject): HashMap<String, Any> =
            gson.fromJson(json.toString(), object : TypeToken<HashMap<String, Any>>() {}.type)
    }
}

/** Hands the app's events to the in-house events pipeline. */
class EventsClient(private val mediator: EventsMediator) {
    /** A priority event goes out at once; the others wait for their batch. */
    fun fireEvent(event: Event, callback: IEventCallback) {
        mediator.sendEvent(events.Event(event.name, event.props ?: hashMapOf(), "", event.isPriority), callback)
    }

    fun addProps(props: HashMap<String, Any>) {
        mediator.updateGlobalProps(props)
    }
}

/**
 * The events plugin: its module (the events graph on the plugger core) is started by
 * [EventsInitializer] on the app's context, and its client hands events to the module's mediator.
 */
class EventsPlugin(context: Context, config: EventsConfig) {
    val eventsClient: EventsClient

    init {
        val initializer = EventsInitializer()
        initializer.initialize(context, config)
        eventsClient = EventsClient(initializer.baseEventService)
    }
}
