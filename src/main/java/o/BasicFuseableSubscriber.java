/*
 * Base for a subscriber that sits between an upstream Flowable and a downstream Subscriber. It
 * forwards request and cancel upward and terminal signals downward, and it also presents itself to
 * downstream as a fusable queue. onSubscribe records the upstream Subscription, keeps it as a
 * queue when it supports fusion, and only then hands itself downstream. The done flag is shared by
 * onError, onComplete and fail, so downstream gets a single terminal event.
 */
package o;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BasicFuseableSubscriber<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {
    protected final Subscriber<? super R> downstream;
    protected QueueSubscription<T> queue;
    protected Subscription subscription;
    protected int fusionMode;
    protected boolean done;

    public BasicFuseableSubscriber(final Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(final Subscription s) {
        // validate rejects a second subscription and cancels it, so the first one stays in place.
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            if (s instanceof QueueSubscription) {
                this.queue = (QueueSubscription<T>) s;
            }
            // Subclasses can override this hook to prepare state before downstream sees the
            // subscription; returning false skips the downstream onSubscribe call.
            if (this.beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    protected boolean beforeDownstream() {
        return true;
    }

    @Override
    public void onError(final Throwable t) {
        // Downstream sees at most one terminal signal; later errors go to RxJavaPlugins instead.
        if (this.done) {
            RxJavaPlugins.onError(t);
        } else {
            this.done = true;
            this.downstream.onError(t);
        }
    }

    protected final void fail(final Throwable t) {
        // Fatal errors are rethrown here; for others, upstream is cancelled first so no more items
        // arrive before the error goes downstream.
        Exceptions.throwIfFatal(t);
        this.subscription.cancel();
        this.onError(t);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    // Fusion is not attempted when bit 4 of the requested mode is set
    protected final int establishFusion(final int mode) {
        final QueueSubscription<T> fusedQueue = this.queue;
        if (fusedQueue != null && (mode & 0x4) == 0x0) {
            // The upstream may grant a different mode or 0; only a nonzero grant is stored in
            // fusionMode, and the grant is returned either way.
            final int m = fusedQueue.requestFusion(mode);
            if (m != 0) {
                this.fusionMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void request(final long n) {
        this.subscription.request(n);
    }

    @Override
    public void cancel() {
        this.subscription.cancel();
    }

    /**
     * Both queue methods rely on queue, which is set only when the upstream subscription was a
     * QueueSubscription.
     */
    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean offer(final R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
