package shared

import app.EventBody
import app.ReactEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** Sends a named event with its map to JavaScript through the running React context. */
object ReactEventDispatcher {
  sealed class Payload {
    class Data(val writableMap: WritableMap = Arguments.createMap()) : Payload()
  }

  fun dispatch(key: ReactEvent, payload: Payload.Data) {
    app.ReactEventEmitter.emit(key, EventBody.Payload.Data(payload.writableMap), true)
  }
}
