package common

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/** Emits named events to JavaScript listeners (DeviceEventEmitter) of a running React context. */
object EventEmitter {

    /** Without a running React context there is no listener, and the event is dropped. */
    @JvmStatic
    fun send(reactContext: ReactContext?, eventName: String, payload: BridgeEvent.Payload) {
        reactContext ?: return
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, payload.value)
    }
}
