package o;

/**
 * The base class UpstreamOperator names; it holds nothing of its own.
 */
public abstract class StreamSource<T> {
}
