/*
 * Writes Android log lines: instance debug lines are tagged with the context's simple class name,
 * and the static error and warn lines share one fixed tag.
 */
package common;

import android.content.Context;
import android.util.Log;

/** Debug and error log lines tagged with the screen that writes them. */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private final String tag;

    public AppLogger(Context context) {
        tag = context.getClass().getSimpleName();
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable throwable) {
        // A null message becomes the text "null", and the stack trace is still logged.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
