/*
 * Base for an observer that sits between an upstream source and a downstream Observer, and passes
 * itself downstream in place of the upstream disposable. onSubscribe stores the upstream
 * Disposable and keeps it as qd when it also implements c. dispose, isDisposed, isEmpty and clear
 * forward to those stored references, so they need onSubscribe to have run first, and isEmpty and
 * clear also need the upstream to have been a c. The done flag is shared by onError, onComplete
 * and fail, so downstream sees a single terminal event.
 */
package o;

import io.reactivexport.Observer;
import io.reactivexport.disposables.Disposable;
import io.reactivexport.internal.disposables.d;
import io.reactivexport.internal.fuseable.c;

public abstract class BasicFuseableObserver implements Observer, c {
    protected boolean done;
    protected final Observer downstream;
    protected c qd;
    protected int sourceMode;
    protected Disposable upstream;

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return this.qd.isEmpty();
    }

    @Override
    public void clear() {
        this.qd.clear();
    }

    public BasicFuseableObserver(Observer observer) {
        this.downstream = observer;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (d.a(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof c) {
                this.qd = (c) disposable;
            }
            // Subclasses can override shouldForward to stop this object from being passed
            // downstream. The base version always forwards.
            if (shouldForward()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    protected boolean shouldForward() {
        return true;
    }

    @Override
    public void onError(Throwable th) {
        // The done flag allows only one terminal event. A second error goes to the plugins error hook, and a
        // second completion is dropped.
        if (this.done) {
            io.reactivexport.plugins.a.b(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    // Passes the mode request upstream unless flag 4 is set; a non-zero answer becomes the source mode.
    protected final int transitiveMode(int i) {
        c queue = this.qd;
        // For example, a request of 3 has bit 4 clear, so it is asked of qd. A request of 6 has
        // bit 4 set, so it returns 0 without asking.
        if (queue != null && ((i & 4) == 0)) {
            int a = queue.a(i);
            if (a != 0) {
                this.sourceMode = a;
            }
            return a;
        }
        return 0;
    }

    protected final void fail(Throwable th) {
        io.reactivexport.exceptions.b.b(th);
        // Upstream is disposed before onError runs, so the source is cut off by the time
        // downstream learns of the failure.
        this.upstream.dispose();
        onError(th);
    }
}
