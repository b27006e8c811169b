package app;

/**
 * The type EmptyAction names; it holds nothing of its own.
 */
public interface ActionCallback {
}
