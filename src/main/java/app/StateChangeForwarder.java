/*
 * Passes each subscription-manager state change to SubscriptionHandler.handleStateChange with the
 * target handler. Only the new state is forwarded; the previous state is dropped.
 */
package app;

import com.apollographql.apollo.subscription.SubscriptionManagerState;

public final class StateChangeForwarder implements StateChangeListener {
    public final SubscriptionHandler target;

    public StateChangeForwarder(SubscriptionHandler handler) {
        this.target = handler;
    }

    @Override
    public final void onStateChanged(SubscriptionManagerState fromState, SubscriptionManagerState toState) {
        SubscriptionHandler.handleStateChange(this.target, toState);
    }
}
