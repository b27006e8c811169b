package common;

import android.util.Log;

/** Log of the flow states screens are opened for. */
public final class FlowLog {
    private FlowLog() {
    }

    public static void log(String message) {
        Log.d("FlowLog", message);
    }
}
