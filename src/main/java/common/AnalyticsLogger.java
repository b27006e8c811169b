package common;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics attributes of the pay SDK: each logged key keeps its latest value (null when the
 * value is unknown), and the line is written to the Android log.
 */
public final class AnalyticsLogger {

    private static final String TAG = "AnalyticsLogger";
    private static final Map<String, String> ATTRIBUTES = new LinkedHashMap<>();

    private AnalyticsLogger() {
    }

    public static void log(String key, String value) {
        synchronized (ATTRIBUTES) {
            ATTRIBUTES.put(key, value);
        }
        Log.i(TAG, key + "=" + value);
    }

    public static Map<String, String> getAttributes() {
        synchronized (ATTRIBUTES) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(ATTRIBUTES));
        }
    }
}
