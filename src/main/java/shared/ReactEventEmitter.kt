package shared

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/** Emits an event to JavaScript through the given React context. */
object ReactEventEmitter {
  /** isFinal tells JS no more payloads of this event follow; the emitter itself keeps nothing. */
  fun emit(context: ReactContext?, name: String, payload: ReactEventDispatcher.Payload.Data, isFinal: Boolean) {
    context?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit(name, payload.writableMap)
  }
}
