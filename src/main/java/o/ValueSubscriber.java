package o;

/**
 * The type SubscribeFunction names; it holds nothing of its own.
 */
public interface ValueSubscriber<T> {
}
