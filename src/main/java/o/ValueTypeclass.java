package o;

/**
 * The type AnyValueTypeclass names; it holds nothing of its own.
 */
public interface ValueTypeclass<T> {
}
