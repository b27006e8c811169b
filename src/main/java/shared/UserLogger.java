package shared;

/**
 * Where screens' user-log lines go (UserLogLifecycleObserver writes "Screen::onResume" and the
 * like); the application is the logger.
 */
public interface UserLogger {
    void log(String message);
}
