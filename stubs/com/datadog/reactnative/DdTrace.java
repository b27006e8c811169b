package com.datadog.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Stand-in for the DdTrace module of Datadog's React Native SDK (npm @datadog/mobile-react-native,
 * whose Android SDK dd-sdk-android is not served): registered under the module's name, it takes
 * the trace spans to no Datadog backend.
 */
public class DdTrace extends ReactContextBaseJavaModule {

    public DdTrace(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "DdTrace";
    }
}
