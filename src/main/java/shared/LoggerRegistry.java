package shared;

import android.util.Log;

/**
 * Holds the one logger of the video SDK for the process. The logger writes to the Android log.
 */
public final class LoggerRegistry {

    private static final LoggerRegistry INSTANCE = new LoggerRegistry();

    private final Logger logger = new Logger();

    public static LoggerRegistry instance() {
        return INSTANCE;
    }

    public Logger logger() {
        return logger;
    }

    public static final class Logger {

        private static final String TAG = "VideoSdk";

        /** A null message (an exception without one) is written as "null". */
        public void log(int priority, String tag, String message) {
            Log.println(priority, tag, String.valueOf(message));
        }

        public void write(String tag, String message) {
            log(Log.DEBUG, tag, message);
        }

        /** Records that a step failed; the callers catch the failure and go on. */
        public void reportError() {
            log(Log.ERROR, TAG, "error reported at " + new Throwable().getStackTrace()[1]);
        }
    }
}
