package o;

/**
 * The base class AbstractSignatureList names; it holds nothing of its own.
 */
public abstract class BaseCollection<T> {
}
