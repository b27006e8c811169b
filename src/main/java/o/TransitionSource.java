package o;

/**
 * The type TransitionProvider names; it holds nothing of its own.
 */
public interface TransitionSource<T> {
}
