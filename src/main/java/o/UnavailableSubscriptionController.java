package o;

import o.ActivityResultRegistry$3;

/**
 * Used when no subscription transport is configured. start and listener calls throw with setup
 * instructions, while stop does nothing so teardown still works.
 */
public final class UnavailableSubscriptionController implements SubscriptionController {
    private final String message = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";

    @Override
    public void start() {
        throw new IllegalStateException(this.message);
    }

    @Override
    public void addListener(ActivityResultRegistry$3 onStateChangeListener) {
        // A null listener fails this check before the configuration error is thrown.
        KotlinIntrinsics.checkNotNull(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override
    public void removeListener(ActivityResultRegistry$3 onStateChangeListener) {
        KotlinIntrinsics.checkNotNull(onStateChangeListener, "onStateChangeListener");
        throw new IllegalStateException(this.message);
    }

    @Override
    public void stop() {
    }
}
