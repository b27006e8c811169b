package o;

/**
 * The type SuspendBytes names; it holds nothing of its own.
 */
public interface SuspendContinuation<T> {
}
