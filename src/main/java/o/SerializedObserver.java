/*
 * Wraps a Subject so that signals arriving from several threads reach it one at a time. A caller
 * that sets emitting under the lock delivers directly. Other callers append their signal to queue
 * and return, and the emitter then drains the queue through test until it finds it empty. done
 * blocks further signals once a terminal one is accepted, and subscriptions go straight to the
 * wrapped subject.
 */
package o;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.Subject;

final class SerializedObserver<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {

    final Subject<T> downstream;

    boolean emitting;

    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked fast-path reads see termination; it is written only inside the
     * lock.
     */
    volatile boolean done;

    SerializedObserver(Subject<T> actual) {
        this.downstream = actual;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean needDispose = true;

        // Double-checked: the outer read skips the lock once terminated, the inner read decides
        // under it.
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<>(4);
                            queue = q;
                        }
                        // Queued for the current emitter to forward in order; the disposable is
                        // not disposed here.
                        q.add(NotificationLite.disposable(d));
                        return;
                    }

                    emitting = true;
                    needDispose = false;
                }
            }
        }

        if (needDispose) {
            // Reached only when already done: the upstream is disposed instead of being attached.
            d.dispose();
        } else {
            downstream.onSubscribe(d);
            drainQueue();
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
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        downstream.onNext(t);
        // Delivers anything other threads queued while this call was emitting.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // Errors arriving after termination cannot reach downstream, so they go to RxJavaPlugins
        // instead.
        if (done) {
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
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    // setFirst places the error in the first slot, so the drain meets it before
                    // later queued items and stops there.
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

        // No drain follows, because nothing may be delivered after a terminal signal.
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
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            emitting = true;
        }

        downstream.onComplete();
    }

    void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // Clearing emitting only under the lock after seeing an empty queue means no
                    // queued signal is left without a thread to deliver it.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Runs outside the lock so producers can keep queuing; forEachWhile stops as soon as
            // test returns true.
            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        // acceptFull forwards the notification to the subject and returns true for complete or
        // error, which ends the drain.
        return NotificationLite.acceptFull(o, downstream);
    }

    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }
}
