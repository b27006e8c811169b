package o;

import android.util.Log;

import okhttp3.Interceptor;

/** The debug log: messages go to the platform log; the user-logging interceptor logs each call. */
public final class DebugLogger {
    private static final String TAG = "DebugLogger";

    private DebugLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static Interceptor createLoggingInterceptor(String tag) {
        return UserLoggingInterceptor.create(tag);
    }
}
