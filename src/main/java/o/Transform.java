package o;

/**
 * The type LazyResult names; it holds nothing of its own.
 */
public interface Transform<T, U> {
}
