package app

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import common.ReactContextHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends events to JavaScript through the running React context; with none running (or no React
 * host) the event is dropped. The last payload of an event that is still going on (not final) is kept until the
 * event is removed.
 */
object ReactEventEmitter {
    private val ongoing = ConcurrentHashMap<String, WritableMap>()

    @JvmStatic
    @JvmOverloads
    fun emit(event: ReactEvent, payload: EventBody.Payload.Data, isFinal: Boolean = false) {
        val map = toMap(payload.value)
        if (isFinal) ongoing.remove(event.name) else ongoing[event.name] = map
        // No React host (or none built yet) means no JavaScript to hear the event.
        val reactContext = try {
            ReactContextHolder.reactContext(DreamApplication.getInstance())
        } catch (e: IllegalStateException) {
            null
        }
        reactContext
            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(event.name, map)
    }

    @JvmStatic
    fun removeEvent(event: ReactEvent) {
        ongoing.remove(event.name)
    }

    @JvmStatic
    fun lastPayload(event: ReactEvent): WritableMap? = ongoing[event.name]

    @Suppress("UNCHECKED_CAST")
    private fun toMap(value: Any): WritableMap = when (value) {
        is WritableMap -> value
        is Map<*, *> -> Arguments.makeNativeMap(value as Map<String, Any?>)
        else -> Arguments.createMap()
    }
}
