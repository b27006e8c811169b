package common;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class Logger {
    private Logger() {
    }

    /** A logger for one owner; it writes to the same debug log. */
    public Logger(Object owner) {
    }

    public static void log(String message) {
        Log.d("D11", message);
    }

    public static void reportError(String message) {
        Log.e("D11", message);
    }

    public static void logException(Throwable e) {
        Log.e("D11", String.valueOf(e.getMessage()), e);
    }

    /** Writes one line at the given android.util.Log priority. */
    public void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
