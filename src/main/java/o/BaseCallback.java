package o;

/**
 * The type SubscriptionCallback names; it holds nothing of its own.
 */
public interface BaseCallback {
}
