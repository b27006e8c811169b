/*
 * LogSink whose every overload ignores its arguments and returns at once.
 */
package o;

/**
 * A simple implementation that does nothing.
 */
class NoOpLogger implements LogSink {

    /**
     * The private constructor makes this the only instance, and its LogSink type exposes nothing
     * beyond the interface.
     */
    static final LogSink INSTANCE = new NoOpLogger();

    private NoOpLogger() {

    }

    @Override
    public void debug(String message, Object arg1, Object arg2) {

    }

    @Override
    public void debug(String message, Object arg) {

    }

    @Override
    public void info(String message, Object arg1, Object arg2) {

    }

    @Override
    public void debug(String message) {

    }

    @Override
    public void info(String message) {

    }

    @Override
    public void debug(String message, Throwable throwable) {

    }

    @Override
    public void info(String message, Object arg) {

    }
}
