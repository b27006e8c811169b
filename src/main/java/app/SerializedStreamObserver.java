/*
 * Wraps an Observer so that signals arriving from several threads reach it one at a time. The
 * emitting flag, guarded by the instance lock, marks that one thread is delivering. Other callers
 * append their signal to queue as a NotificationLite entry instead, and the emitting thread
 * replays the queue in drain before clearing the flag. done records an accepted terminal signal;
 * signals after it are dropped, and errors after it go to RxJavaPlugins.
 */
package app;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

public final class SerializedStreamObserver implements Observer, Disposable {
    volatile boolean done;
    AppendOnlyLinkedArrayList queue;
    Disposable upstream;
    boolean emitting;
    final Observer downstream;
    /**
     * When true, a queued error waits behind earlier queued items. When false, it overwrites the
     * head of the queue so that it is replayed first.
     */
    final boolean delayError;

    public SerializedStreamObserver(Observer downstream) {
        this(downstream, false);
    }

    public SerializedStreamObserver(Observer downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void dispose() {
        // Call this only after onSubscribe, because upstream is null until then; the same holds
        // for isDisposed.
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable resource) {
        // validate refuses a second resource, which is disposed while the first upstream is kept.
        if (DisposableHelper.validate(this.upstream, resource)) {
            this.upstream = resource;
            // The downstream receives this wrapper, so disposing through it reaches the upstream.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        boolean skip;
        if (!this.done) {
            // A null item cancels the upstream and is turned into an error signal.
            if (value == null) {
                this.upstream.dispose();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            // done is checked again under the lock, because another thread may have terminated
            // since the unlocked check.
            synchronized (this) {
                skip = true;
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList pending = this.queue;
                        if (pending == null) {
                            pending = new AppendOnlyLinkedArrayList(4);
                            this.queue = pending;
                        }
                        // Another thread is delivering, so the item is left for that thread's
                        // drain instead of being delivered concurrently.
                        pending.add(NotificationLite.next(value));
                        return;
                    }
                    this.emitting = true;
                    skip = false;
                }
            }
            if (!skip) {
                this.downstream.onNext(value);
                // drain must follow every direct delivery, so that items queued meanwhile are not
                // stranded.
                drain();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        boolean skip;
        if (this.done) {
            // A signal after termination cannot reach the downstream, so it goes to the global
            // RxJavaPlugins handler.
            RxJavaPlugins.onError(error);
            return;
        }
        synchronized (this) {
            skip = true;
            if (!this.done) {
                if (this.emitting) {
                    // done is set at once, even though the error is only queued, so later signals
                    // are rejected immediately.
                    this.done = true;
                    AppendOnlyLinkedArrayList pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyLinkedArrayList(4);
                        this.queue = pending;
                    }
                    Object notification = NotificationLite.error(error);
                    if (this.delayError) {
                        pending.add(notification);
                    } else {
                        pending.setFirst(notification);
                    }
                    return;
                }
                this.done = true;
                this.emitting = true;
                skip = false;
            }
        }
        if (skip) {
            RxJavaPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    AppendOnlyLinkedArrayList pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyLinkedArrayList(4);
                        this.queue = pending;
                    }
                    pending.add(NotificationLite.complete());
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            // Only the thread that took emitting gets here, so completion is never delivered
            // concurrently with another signal.
            this.downstream.onComplete();
        }
    }

    // Replays queued notifications to the downstream observer
    void drain() {
        AppendOnlyLinkedArrayList pending;
        // Each pass takes the whole queue under the lock and replays it outside the lock. accept
        // returns true on a terminal notification, which ends the loop with emitting still set, so
        // nothing further is delivered. An empty queue clears emitting and exits.
        do {
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!pending.accept(this.downstream));
    }
}
