package app;

/**
 * The type Subscription names; it holds nothing of its own.
 */
public interface SubscriptionDisposable {
}
