package app;

/**
 * What app.HttpSession's requests hand back; no caller reads a member of it.
 */
public interface PendingCall<T> {
}
