package common;

import android.util.Log;

/**
 * Reports a caught error to the Android log, tagged with the class of the component that caught
 * it.
 */
public final class ErrorReporter {

    public static final Companion COMPANION = new Companion();

    private final String tag;

    public ErrorReporter(Object owner) {
        this.tag = owner.getClass().getSimpleName();
    }

    public void report(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public static void report(String message, Throwable error) {
        Log.e(Companion.TAG, message, error);
    }

    public static final class Companion {

        static final String TAG = "ErrorReporter";

        public static void log(Throwable error) {
            Log.e(TAG, String.valueOf(error.getMessage()), error);
        }
    }
}
