/*
 * Base Reactive Streams subscriber that keeps its upstream Subscription in an atomic reference, so
 * the subscription is set once and can be cancelled from any thread. onSubscribe stores the
 * subscription and then calls onStart, which subclasses may override; dispose swaps in the
 * cancelled marker that isDisposed checks for.
 */
package o;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    final AtomicReference<Subscription> subscription = new AtomicReference<>();

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce returns false when a subscription is already stored, so onStart runs at most
        // once per subscriber.
        if (EndConsumerHelper.setOnce(this.subscription, s, getClass())) {
            onStart();
        }
    }

    protected void onStart() {
        // The default requests Long.MAX_VALUE, which Reactive Streams treats as unbounded demand.
        this.subscription.get().request(Long.MAX_VALUE);
    }

    protected final void cancelUpstream() {
        dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.subscription);
    }
}
