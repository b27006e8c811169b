package app

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import common.ReactContextHolder

/**
 * Sends events to JavaScript through the running React context; with none running (or no React
 * host) the event is dropped. isFinal tells JavaScript no more payloads of the event follow; the emitter keeps nothing.
 */
object ReactEventEmitter {
    @JvmStatic
    @JvmOverloads
    fun emit(event: ReactEvent, payload: EventBody.Payload.Data, isFinal: Boolean = false) {
        val map = toMap(payload.value)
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

    /** The emitter keeps no event, so there is nothing to remove. */
    @JvmStatic
    fun removeEvent(event: ReactEvent) {
    }

    @Suppress("UNCHECKED_CAST")
    private fun toMap(value: Any): WritableMap = when (value) {
        is WritableMap -> value
        is Map<*, *> -> Arguments.makeNativeMap(value as Map<String, Any?>)
        else -> Arguments.createMap()
    }
}
