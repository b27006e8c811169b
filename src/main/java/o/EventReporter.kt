/*
 * Fills a map of event data with device and build fields, merges in configured global props and
 * renames keys through a configured map. The constructor starts this work on a background
 * coroutine, so addProps may run before or after it; both lock on the reporter so their merges and
 * renames don't interleave.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventReporter @Injectable constructor(experimentRepository: ExperimentRepository, config: ConfigSource) {
    lateinit var config: EventConfig
    // Errors while collecting event data are ignored.
    private val context: CoroutineContext = DispatcherProvider.dispatcher()
        .plus(CoroutineExceptionHandler { _, _ -> })
    var eventData = hashMapOf<String, Any?>()
    val buildInfo: BuildInfo = experimentRepository.buildInfo

    init {
        // config is set only when the source is an EventConfig; otherwise it stays uninitialized,
        // which renameKeys checks for.
        when (config) {
            is EventConfig -> this.config = config
            else -> {}
        }
        launchReporting()
    }

    fun addProps(props: HashMap<String, Any?>) {
        synchronized(this) {
            // On duplicate keys the incoming props win: {os: "a"} + {os: "b"} gives os "b".
            eventData = (eventData + props) as HashMap<String, Any?>
            renameKeys()
        }
    }

    private fun launchReporting() {
        val scope = CoroutineScope(context)
        scope.launch {
            // Locks the reporter itself, not the coroutine scope, so this block and addProps
            // exclude each other.
            synchronized(this@EventReporter) {
                populateEventData()
                mergeGlobalProps()
                renameKeys()
            }
        }
    }

    private fun populateEventData() {
        eventData["eventTime"] = System.currentTimeMillis().toString()
        eventData["app_name"] = buildInfo.appName
        eventData["app_version"] = buildInfo.appVersion
        eventData["os"] = buildInfo.os
        eventData["mobile"] = buildInfo.mobile
        eventData["model"] = buildInfo.model
        eventData["os_version"] = buildInfo.osVersion
        eventData["screen_resolution"] = buildInfo.screenResolution
        eventData["network_provider"] = "Northwind Mobile"
        eventData["device_name"] = buildInfo.model
    }

    private fun mergeGlobalProps() {
        if (config.globalPropsConfig?.props != null) {
            // Global props overwrite collected fields with the same key.
            eventData = (eventData + config.globalPropsConfig!!.props!!) as HashMap<String, Any?>
        }
    }

    // Moves values whose keys appear in the prop map to the mapped key names.
    private fun renameKeys() {
        if (!::config.isInitialized) return
        config.globalPropsConfig?.propMap?.let { keys ->
            for (key in keys) {
                // A null mapped name becomes the key "null".
                val rename = keys[key.key].toString()
                if (eventData.containsKey(key.key)) {
                    // With propMap {model: "device"}, the value under "model" moves to "device"
                    // and "model" is dropped.
                    eventData[rename] = eventData[key.key]
                    eventData.remove(key.key)
                }
            }
        }
    }
}
