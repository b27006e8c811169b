/*
 * Declares an abstract React Native module that exposes back-press handling and flow starting to
 * JavaScript. Subclasses implement both methods, and startFlow receives a flow name with
 * serializable parameters.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.Serializable;
import java.util.Map;

public abstract class D11ReactNativeNavigationModule extends ReactContextBaseJavaModule {

    public D11ReactNativeNavigationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public abstract void handleBackPress();

    @ReactMethod
    public abstract void startFlow(String flow, Map<String, ? extends Serializable> params);

}
