/*
 * Declares an abstract React Native module that exposes three event methods to JavaScript through
 * @ReactMethod. Subclasses supply all the behaviour. Each method takes an event name and a map of
 * serializable extra data.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.Serializable;
import java.util.Map;

public abstract class D11ReactNativeEventModule extends ReactContextBaseJavaModule {

    public D11ReactNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public abstract void sendEvent(String eventName, Map<String, ? extends Serializable> extraData);

    /**
     * This is the only method here that returns a value, a String.
     */
    @ReactMethod
    public abstract String onEvent(String eventName, Map<String, ? extends Serializable> extraData);

    @ReactMethod
    public abstract void sendCodegenEvent(String eventName, Map<String, ? extends Serializable> extraData);
}
