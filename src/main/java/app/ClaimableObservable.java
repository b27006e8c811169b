/*
 * Wraps an ObservableSource with a one-time claim flag: tryClaim succeeds for the first caller
 * only, and any subscription also marks the source as claimed.
 */
package app;

import common.StreamObservable;
import common.StreamObserver;

import io.reactivex.ObservableSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClaimableObservable<T> extends StreamObservable<T> {

    public final ObservableSource<T> source;

    final AtomicBoolean subscribed;

    public ClaimableObservable(ObservableSource<T> source) {
        this.source = source;
        subscribed = new AtomicBoolean();
    }

    @Override
    protected void subscribeActual(StreamObserver<? super T> observer) {
        source.subscribe(observer);
        // The flag is set only after source.subscribe returns.
        subscribed.set(true);
    }

    // True only for the first caller, and only while nothing has subscribed yet.
    public boolean tryClaim() {
        // The plain get skips the compare-and-set once the flag is already true.
        return !subscribed.get() && subscribed.compareAndSet(false, true);
    }
}
