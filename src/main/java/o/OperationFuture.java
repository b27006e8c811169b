package o;

/**
 * The type cleanUpList names; it holds nothing of its own.
 */
public interface OperationFuture<T> {
}
