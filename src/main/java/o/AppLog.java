package o;

import android.content.Context;
import android.util.Log;

/**
 * The app's log: messages and errors go to the platform log under one tag.
 */
public class AppLog {
    private static final String TAG = "AppLog";

    private final Context context;

    public AppLog(Context context) {
        this.context = context;
    }

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
