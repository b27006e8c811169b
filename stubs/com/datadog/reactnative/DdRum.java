package com.datadog.reactnative;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Stand-in for the DdRum module of Datadog's React Native SDK (npm @datadog/mobile-react-native,
 * whose Android SDK dd-sdk-android is not served): registered under the module's name, it takes
 * the RUM (real user monitoring) calls to no Datadog backend.
 */
public class DdRum extends ReactContextBaseJavaModule {

    public DdRum(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "DdRum";
    }
}
