package common

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** The bodies of the events the live video view sends to JS: bridge maps, the only maps it carries. */
object AlnerenEventPayloads {
    sealed class Payload {
        abstract fun toWritableMap(): WritableMap

        /** Tells JS to hide its player controls (the fallback view is showing). */
        class HideControls : Payload() {
            override fun toWritableMap(): WritableMap = Arguments.createMap()
        }

        /** Where the stream is: position, duration, buffered position, live and playing flags. */
        class StreamingData(private val data: Map<String, Any>) : Payload() {
            override fun toWritableMap(): WritableMap {
                val map = Arguments.createMap()
                for ((key, value) in data) {
                    when (value) {
                        is Boolean -> map.putBoolean(key, value)
                        is Number -> map.putDouble(key, value.toDouble())
                        else -> map.putString(key, value.toString())
                    }
                }
                return map
            }
        }
    }
}
