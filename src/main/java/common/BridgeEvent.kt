package common

import com.facebook.react.bridge.WritableMap

/** What native screens hand to JavaScript with an event. */
class BridgeEvent {

    sealed class Payload {
        abstract val value: Any?

        /** A map of event fields, such as the picked file's path, name, mime and size. */
        class EventPayload(override val value: WritableMap) : Payload()
    }
}
