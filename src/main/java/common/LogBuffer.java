package common;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Breadcrumbs of the app's start: messages and key/value records are kept in order until flush
 * writes them to the log and empties the buffer.
 */
public final class LogBuffer {
    public static final LogBuffer instance = new LogBuffer();
    private static final String TAG = "LogBuffer";

    private final List<String> lines = new ArrayList<>();

    private LogBuffer() {
    }

    public static void log(String message) {
        instance.add(message);
    }

    public static void record(String key, String value) {
        instance.add(key + "=" + value);
    }

    private synchronized void add(String line) {
        lines.add(line);
    }

    public synchronized void flush() {
        for (String line : lines) {
            Log.i(TAG, line);
        }
        lines.clear();
    }
}
