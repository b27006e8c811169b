package common;

/** Logs a caught exception that the screen recovers from. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable error) {
        ErrorReporter.Companion.log(error);
    }
}
