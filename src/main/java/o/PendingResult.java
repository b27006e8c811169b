package o;

/**
 * The type SocketAddressResolver names; it holds nothing of its own.
 */
public interface PendingResult<T> {
}
