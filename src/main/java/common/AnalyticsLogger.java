package common;

import android.util.Log;

/**
 * Analytics attributes of the pay SDK: each key and its value (null when unknown) is written to
 * the Android log.
 */
public final class AnalyticsLogger {

    private static final String TAG = "AnalyticsLogger";

    private AnalyticsLogger() {
    }

    public static void log(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }
}
