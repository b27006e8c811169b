package o;

/**
 * Marker interface that adds no members to BaseCallback.
 */
public interface SubscriptionCallback extends BaseCallback {}
