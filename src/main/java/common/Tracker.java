package common;

import android.util.Log;

/**
 * Writes each timing event (such as APP_LAUNCH_START with its millis) to the log.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void log(String event, String value) {
        Log.i("Tracker", event + " " + value);
    }
}
