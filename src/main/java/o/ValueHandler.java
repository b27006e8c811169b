package o;

/**
 * The type ValueAcceptor names; it holds nothing of its own.
 */
public interface ValueHandler<T> {
}
