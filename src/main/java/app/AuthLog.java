package app;

import android.util.Log;

/**
 * The log app.AppRegion writes a region change to.
 */
public final class AuthLog {
    private AuthLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
