/*
 * Serializes signals into a downstream StreamProcessor, using the same emitting flag and queue
 * scheme as SerializedStreamObserver but with AppendOnlyQueue and ErrorReporter. Here onSubscribe
 * is serialized too, and a subscription that arrives after termination is cancelled. done is set
 * as soon as any terminal signal is accepted, and a queued error always goes to the head of the
 * queue.
 */
package app;

import io.reactivexport.internal.util.NotificationLite;

final class SerializedStreamProcessor extends StreamProcessor {
    AppendOnlyQueue queue;
    volatile boolean done;
    boolean emitting;
    final StreamProcessor downstream;

    SerializedStreamProcessor(StreamProcessor downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(StreamSubscription subscription) {
        boolean skip;
        if (!this.done) {
            synchronized (this) {
                skip = true;
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyQueue pending = this.queue;
                        if (pending == null) {
                            pending = new AppendOnlyQueue(4);
                            this.queue = pending;
                        }
                        // A subscription that arrives while another thread is delivering is queued
                        // like an item and handed over in drainQueue.
                        pending.add(NotificationLite.subscription(subscription));
                        return;
                    }
                    this.emitting = true;
                    skip = false;
                }
            }
            if (!skip) {
                this.downstream.onSubscribe(subscription);
                drainQueue();
                return;
            }
        }
        // This is reached when done was set before or during the lock; the subscription is
        // cancelled rather than left active.
        subscription.cancel();
    }

    @Override
    public void onNext(Object value) {
        boolean skip;
        if (!this.done) {
            synchronized (this) {
                skip = true;
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyQueue pending = this.queue;
                        if (pending == null) {
                            pending = new AppendOnlyQueue(4);
                            this.queue = pending;
                        }
                        pending.add(NotificationLite.next(value));
                        return;
                    }
                    this.emitting = true;
                    skip = false;
                }
            }
            if (!skip) {
                this.downstream.onNext(value);
                drainQueue();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        boolean skip;
        if (this.done) {
            // Errors after termination go to ErrorReporter.reportUndeliverable instead of the
            // downstream.
            ErrorReporter.reportUndeliverable(error);
            return;
        }
        synchronized (this) {
            if (this.done) {
                skip = true;
            } else {
                skip = false;
                // done is set before deciding whether to deliver or queue, so any signal after
                // this point is rejected.
                this.done = true;
                if (this.emitting) {
                    AppendOnlyQueue pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyQueue(4);
                        this.queue = pending;
                    }
                    // setFirst places the error at the head of the queue, not behind the pending
                    // items.
                    pending.setFirst(NotificationLite.error(error));
                    return;
                }
                this.emitting = true;
            }
        }
        if (skip) {
            ErrorReporter.reportUndeliverable(error);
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
                // Unlike the observer variant, done is set here even when the completion is only
                // queued.
                this.done = true;
                if (this.emitting) {
                    AppendOnlyQueue pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyQueue(4);
                        this.queue = pending;
                    }
                    pending.add(NotificationLite.complete());
                    return;
                }
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    // Replays queued notifications until the queue is empty
    void drainQueue() {
        // The loop runs until it finds the queue empty and then clears emitting under the same
        // lock. A signal queued during a replay is therefore picked up either by this loop or by a
        // new emitter. The loop itself has no early exit on terminal notifications.
        while (true) {
            AppendOnlyQueue pending;
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            pending.emitAllTo(this.downstream);
        }
    }
}
