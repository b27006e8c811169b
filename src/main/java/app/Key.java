package app;

/**
 * The type Accessor names; it holds nothing of its own.
 */
public interface Key<T> {
}
