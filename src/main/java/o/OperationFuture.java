package o;

/**
 * The type NettyFutureListener names; it holds nothing of its own.
 */
public interface OperationFuture<T> {
}
