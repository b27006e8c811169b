package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * Starts React Native for the application the first time its React host is asked for:
 * o.ReactNativeInitializer.initReactNative builds the host with the app's packages and hands it
 * to the application. That initializer is looked up at run time, since it is built only with the
 * React host's classes.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(DreamApplication application) {
        try {
            Class.forName("o.ReactNativeInitializer")
                    .getMethod("initReactNative", DreamApplication.class)
                    .invoke(null, application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("React Native initializer unavailable", e);
        }
    }
}
