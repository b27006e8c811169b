package o;

/**
 * The type LazyValueHolder names; it holds nothing of its own.
 */
public interface CachedValue {
}
