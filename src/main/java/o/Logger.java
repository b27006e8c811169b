package o;

import java.util.logging.Level;

/**
 * Output for relaying log information.
 */
public interface Logger {
    /**
     * @param level Log level
     * @param msg   Log message
     */
    void log(Level level, String msg);

    /**
     * @param level     Log level
     * @param msg       Log message
     * @param throwable Throwable associated with this log message
     */
    void log(Level level, String msg, Throwable throwable);

    /**
     * On Android this returns the platform instance's shared logger. Elsewhere every call builds a
     * new DefaultLogger.
     */
    class Factory {

        /**
         * @return the platform's {@link Logger} on Android, otherwise a {@link DefaultLogger}
         */
        public static Logger create() {
            if (Platform.isAndroid()) {
                return Platform.getInstance().logger;
            }
            return new DefaultLogger();
        }
    }

    /**
     * Default Implementation of {@link Logger} for Non-Android Platform.
     * <p>
     * Prints log messages and their throwable to System.out
     */
    class DefaultLogger implements Logger {
        @Override
        public void log(Level level, String msg) {
            // The level is printed through its toString, so Level.INFO with "started" prints
            // "[INFO] started".
            System.out.println("[" + level + "] " + msg);
        }

        @Override
        public void log(Level level, String msg, Throwable throwable) {
            System.out.println("[" + level + "] " + msg);
            // The trace goes to System.out, the same stream as the message line, so the two stay
            // together. A null throwable throws NullPointerException here.
            throwable.printStackTrace(System.out);
        }
    }
}
