package app;

/**
 * The type AsyncConnection names; it holds nothing of its own.
 */
public interface SessionInfo {
}
