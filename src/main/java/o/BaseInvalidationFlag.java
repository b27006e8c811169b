package o;

/**
 * The type InvalidationFlag names; it holds nothing of its own.
 */
public interface BaseInvalidationFlag {
}
