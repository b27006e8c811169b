/*
 * Wraps a StreamBase so that onSubscribe, onNext, onError and onComplete reach it one at a time,
 * even when several threads call them. The first caller sets emitting and delivers directly.
 * Callers arriving in the meantime append their signal to a queue under the lock, and the emitting
 * thread drains that queue before giving up emitting. Once a terminal signal is accepted, done
 * makes later signals get dropped, cancelled or reported globally.
 */
package o;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

final class SerializedStream<T> extends StreamBase<T>{

    final StreamBase<T> downstream;

    /**
     * True while one thread owns delivery to downstream. It is guarded by this object's lock.
     */
    boolean emitting;

    /**
     * Signals queued while emitting is set. The queue is created lazily in capacity-4 chunks and
     * is null when nothing is pending.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so that the checks outside the lock can skip work once the stream has terminated.
     */
    volatile boolean done;

    SerializedStream(StreamBase<T> downstream) {
        this.downstream = downstream;
    }


    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // Subscribers attach to the wrapped stream, so they receive whatever it emits.
        downstream.subscribe(s);
    }

    @Override
    public void onSubscribe(Subscription s) {
        boolean cancel;
        if (!done) {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.subscription(s));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        } else {
            cancel = true;
        }

        if (cancel) {
            // A subscription that arrives after termination is cancelled rather than passed on.
            s.cancel();
        } else {
            downstream.onSubscribe(s);
            drain();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        downstream.onNext(t);
        drain();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error arriving after termination goes to the global RxJava error handler instead
            // of downstream.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // setFirst writes the error into the queue's first slot, so drain meets it
                    // before other pending signals.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        downstream.onComplete();
    }

    void drain() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                // The queue is detached under the lock and replayed outside it, so new signals can
                // still be queued during delivery. The loop ends only when a check finds no queue,
                // and that check clears emitting under the same lock.
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept replays each stored notification to downstream in order.
            q.accept(downstream);
        }
    }
}
