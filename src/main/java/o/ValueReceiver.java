package o;

/**
 * The type AttributesAcceptor names; it holds nothing of its own.
 */
public interface ValueReceiver<T> {
}
