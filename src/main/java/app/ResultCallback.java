package app;

/**
 * Told once whether an operation succeeded (CallbackWithTimeout, TimeoutWrapper).
 */
public interface ResultCallback {
    void onResult(boolean success, String message);
}
