package o;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base for observers that can pass queue fusion through to an upstream that supports it.
 */
public abstract class BasicFuseableQueueObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    protected boolean done;
    protected final Observer<? super R> downstream;
    protected int fusionMode;
    protected QueueDisposable<T> queueSubscription;
    protected Disposable upstream;

    public BasicFuseableQueueObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    /**
     * validate rejects a second subscription. The fusable queue is captured only when upstream
     * offers one, and beforeDownstream may hold back the downstream subscription.
     */
    @Override // o.StreamObserver
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                this.queueSubscription = (QueueDisposable) disposable;
            }
            if (beforeDownstream()) {
                this.downstream.onSubscribe(this);
            }
        }
    }

    /**
     * An error arriving after termination goes to ErrorHooks, so downstream receives at most one
     * terminal signal.
     */
    @Override // o.StreamObserver
    public void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    /**
     * Fatal errors are rethrown first. Upstream is disposed before the error is signaled, so no
     * further events arrive.
     */
    protected final void fail(Throwable error) {
        Exceptions.throwIfFatal(error);
        this.upstream.dispose();
        onError(error);
    }

    @Override // o.StreamObserver
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    /**
     * Returns 0 when there is no fusable upstream or mode bit 4 is set. Otherwise upstream
     * decides, and any nonzero mode granted is recorded.
     */
    protected final int transitiveBoundaryFusion(int i) {
        QueueDisposable<T> qs = this.queueSubscription;
        if (qs == null || (i & 4) != 0) {
            return 0;
        }
        int requestFusion = qs.requestFusion(i);
        if (requestFusion != 0) {
            this.fusionMode = requestFusion;
        }
        return requestFusion;
    }

    @Override // o.DisposableResource
    public void dispose() {
        this.upstream.dispose();
    }

    @Override // o.DisposableResource
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    /**
     * Valid only when upstream supplied a fusable queue.
     */
    @Override // o.FusionQueue
    public boolean isEmpty() {
        return this.queueSubscription.isEmpty();
    }

    @Override // o.FusionQueue
    public void clear() {
        this.queueSubscription.clear();
    }

    /**
     * A fused queue is only drained from here, never filled.
     */
    @Override // o.FusionQueue
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    protected boolean beforeDownstream() {
        return true;
    }
}
