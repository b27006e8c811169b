package o;

/**
 * Where debug and info messages go (NoOpLogger drops them).
 */
public interface LogSink {
    void debug(String message);

    void debug(String message, Object arg);

    void debug(String message, Object arg1, Object arg2);

    void debug(String message, Throwable throwable);

    void info(String message);

    void info(String message, Object arg);

    void info(String message, Object arg1, Object arg2);
}
