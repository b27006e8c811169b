package common;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/** Named timing traces: started, then stopped with the same name. */
public interface PerformanceMonitor {
    Map<String, Long> TRACES = new HashMap<>();

    default void startTrace(String name) {
        TRACES.put(name, SystemClock.elapsedRealtime());
    }

    default void stopTrace(String name) {
        Long start = TRACES.remove(name);
        if (start != null) {
            FlowLog.log("trace " + name + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
