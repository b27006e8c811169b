package common;

/**
 * The type TlsConfig names; it holds nothing of its own.
 */
public interface OptionSet<T> {
}
