package app;

import io.reactivexport.internal.disposables.DisposableHelper;
import io.reactivexport.internal.util.NotificationLite;

/**
 * Serializes calls: one caller emits while others queue notifications for that caller to drain.
 */
public final class SerializedStreamObserver implements StreamObserver, DisposableResource {
    volatile boolean done;
    AppendOnlyQueue queue;
    DisposableResource upstream;
    boolean emitting;
    final StreamObserver downstream;
    final boolean delayError;

    public SerializedStreamObserver(StreamObserver downstream) {
        this(downstream, false);
    }

    public SerializedStreamObserver(StreamObserver downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void dispose() {
        // Requires onSubscribe to have set the upstream first.
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onSubscribe(DisposableResource resource) {
        // Accepts only the first upstream.
        if (DisposableHelper.validate(this.upstream, resource)) {
            this.upstream = resource;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        boolean skip;
        if (!this.done) {
            // A null value disposes the upstream and is turned into an error.
            if (value == null) {
                this.upstream.dispose();
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            synchronized (this) {
                skip = true;
                if (!this.done) {
                    // Another thread is emitting, so queue the value; the emitting thread drains
                    // it.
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
                drain();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        boolean skip;
        if (this.done) {
            ErrorReporter.reportUndeliverable(error);
            return;
        }
        synchronized (this) {
            skip = true;
            if (!this.done) {
                if (this.emitting) {
                    // Setting done while queuing makes later calls drop or report their input.
                    this.done = true;
                    AppendOnlyQueue pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyQueue(4);
                        this.queue = pending;
                    }
                    Object notification = NotificationLite.error(error);
                    // With delayError the error follows queued values; otherwise it goes in
                    // through setFirst.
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
                // A completion queued while emitting does not set done here.
                if (this.emitting) {
                    AppendOnlyQueue pending = this.queue;
                    if (pending == null) {
                        pending = new AppendOnlyQueue(4);
                        this.queue = pending;
                    }
                    pending.add(NotificationLite.complete());
                    return;
                }
                this.done = true;
                this.emitting = true;
            }
            this.downstream.onComplete();
        }
    }

    // Replays queued notifications to the downstream observer
    void drain() {
        AppendOnlyQueue pending;
        do {
            synchronized (this) {
                pending = this.queue;
                if (pending == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!pending.drainTo(this.downstream));
    }
}
