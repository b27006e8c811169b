package common;

import com.app.dream11.dream11.DreamApplication;

import java.util.Map;

/** Performance traces of a screen's loading. */
public final class TraceUtil {
    private TraceUtil() {
    }

    /** Starts the trace of that name on the app's performance monitor. */
    public static void getApiTraceInstance(String name, Map<String, String> attributes) {
        DreamApplication.getInstance().getInitSettings().startTrace(name);
    }
}
