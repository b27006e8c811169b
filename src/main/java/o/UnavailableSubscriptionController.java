/*
 * Implements the Apollo SubscriptionManager contract for a client with no subscription transport.
 * It keeps no state, and every failing call raises the same IllegalStateException, whose message
 * tells the developer how to register a transport factory on the client builder. Parameter checks
 * run before the throw, so a null argument fails with the null check's exception instead of the
 * setup message.
 */
package o;

import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.internal.subscription.SubscriptionManager;
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener;
import com.apollographql.apollo.subscription.SubscriptionManagerState;

/**
 * Used when no subscription transport is configured. start, subscribe and listener calls throw
 * with setup instructions, while stop and reconnect do nothing so teardown still works; the state
 * stays DISCONNECTED.
 */
public final class UnavailableSubscriptionController implements SubscriptionManager {
    /**
     * Shared by every throwing method, so each reports the same instructions.
     */
    private final String message = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";

    @Override
    public <T> void subscribe(Subscription<?, T, ?> subscription, SubscriptionManager.Callback<T> callback) {
        KotlinIntrinsics.checkParameterIsNotNull(subscription, "subscription");
        KotlinIntrinsics.checkParameterIsNotNull(callback, "callback");
        throw new IllegalStateException(this.message);
    }

    @Override
    public void unsubscribe(Subscription<?, ?, ?> subscription) {
        KotlinIntrinsics.checkParameterIsNotNull(subscription, "subscription");
        throw new IllegalStateException(this.message);
    }

    @Override
    public SubscriptionManagerState getState() {
        // Returned unconditionally, since nothing here ever connects.
        return SubscriptionManagerState.DISCONNECTED;
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void start() {
        throw new IllegalStateException(this.message);
    }

    @Override
    public void addOnStateChangeListener(OnSubscriptionManagerStateChangeListener onStateChangeListener) {
        // Uses checkNotNull rather than checkParameterIsNotNull, unlike subscribe and unsubscribe;
        // either way a null listener fails before the setup message.
        KotlinIntrinsics.checkNotNull(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override
    public void removeOnStateChangeListener(OnSubscriptionManagerStateChangeListener onStateChangeListener) {
        KotlinIntrinsics.checkNotNull(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override
    public void stop() {
    }
}
