package common;

/**
 * The session's clock.
 */
public interface SessionListener {
    long getCurrentTime();
}
