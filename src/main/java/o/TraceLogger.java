package o;

import android.util.Log;

/** Logs the steps and failures of a traced job (the image compressor's) under its name. */
public final class TraceLogger {
    private static final String TAG = "TraceLogger";
    private final String name;

    public TraceLogger(String name) {
        this.name = name;
    }

    public void logError(Throwable error) {
        Log.e(TAG, name, error);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
