package common;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/** Sends a named event with its payload to the JS side through RCTDeviceEventEmitter. */
public final class ReactEventEmitter {
    private ReactEventEmitter() {
    }

    public static void emitEvent(ReactContext context, String eventName, AlnerenEventPayloads.Payload payload) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, payload.toWritableMap());
    }
}
