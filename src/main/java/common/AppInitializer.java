package common;

import com.app.dream11.dream11.DreamApplication;

import o.ReactNativeInitializer;

/**
 * Starts React Native for the application the first time its React host is asked for:
 * o.ReactNativeInitializer.initReactNative builds the host with the app's packages and hands it
 * to the application.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(DreamApplication application) {
        ReactNativeInitializer.initReactNative(application);
    }
}
