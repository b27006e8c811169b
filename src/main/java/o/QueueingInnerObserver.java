/*
 * Queues each value from one inner source and records an error or completion in fields, then calls
 * the parent b9's no-argument a() after every event. On subscription it hands the cancelable and
 * bufferSize to the parent.
 */
package o;

import io.reactivexport.internal.operators.observable.b9;

public final class QueueingInnerObserver implements EventObserver {
    final b9 parent;
    public final LinkedArrayQueue queue;
    final int bufferSize;
    /**
     * Volatile, and onError writes error before setting done, so a thread that sees done set also
     * sees the error.
     */
    public volatile boolean done;
    public Throwable error;

    @Override
    public final void onSubscribe(Cancelable cancelable) {
        this.parent.a(cancelable, this.bufferSize);
    }

    @Override
    public final void onNext(Object obj) {
        this.queue.offer(obj);
        this.parent.a();
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        this.done = true;
        this.parent.a();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.a();
    }

    public QueueingInnerObserver(b9 parent, int bufferSize, int capacityHint) {
        this.parent = parent;
        this.bufferSize = bufferSize;
        this.queue = new LinkedArrayQueue(capacityHint);
    }
}
