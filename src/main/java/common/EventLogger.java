package common;

/**
 * Where the React side logs timings and file timestamps.
 */
public interface EventLogger {
    void logTiming(String event, long startTime);

    void logTimestamp(String fileName);
}
