/*
 * Adapts a callback-style scheduled job into a resolvable future. The factory receives a listener
 * that completes this future, and the ScheduledFuture the factory returns becomes the delegate for
 * delay, ordering and cancellation.
 */
package o;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class ForwardingScheduledFuture<V> extends AbstractResolvableFuture<V> implements ScheduledFuture<V> {
    private final ScheduledFuture<?> delegate;

    interface Factory<T> {
        ScheduledFuture<?> subscribe(Listener<T> listener);
    }

    interface Listener<T> {
        void onFailure(Throwable th);

        void onSuccess(T t);
    }

    @Override
    public int compareTo(Delayed delayed) {
        return compareToDelayed(delayed);
    }

    ForwardingScheduledFuture(Factory<V> factory) {
        // subscribe runs inside the constructor, so the listener may complete this future at any
        // time from here on.
        this.delegate = factory.subscribe(new Listener<V>() {
            @Override
            public void onSuccess(V v) {
                ForwardingScheduledFuture.this.set(v);
            }

            @Override
            public void onFailure(Throwable th) {
                ForwardingScheduledFuture.this.setException(th);
            }
        });
    }

    @Override
    public void afterDone() {
        // Runs once this future is done by any path and cancels the delegate, interrupting it only
        // if this future was cancelled with interruption.
        this.delegate.cancel(wasInterrupted());
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    public int compareToDelayed(Delayed delayed) {
        return this.delegate.compareTo(delayed);
    }
}
