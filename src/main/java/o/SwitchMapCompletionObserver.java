/*
 * Maps each upstream item to a CompletionSource and keeps the current inner observer of type j in
 * the inner reference. That reference is null when no inner is active and TERMINATED once
 * disposeInner has run. innerComplete and innerError act only when the inner that reports is still
 * current. Downstream completes once upstream is done and no inner is active. Errors are first
 * handed to errors.a(Throwable): with delayErrors they wait until that point, otherwise the first
 * error disposes everything and is emitted.
 */
package o;

import io.reactivexport.internal.operators.mixed.j;
import io.reactivexport.internal.util.d;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each item to a completion source and subscribes to it, disposing the previously active one.
 */
public final class SwitchMapCompletionObserver
        implements EventStreamObserver, DisposableResource
{
    // Stored in inner once this observer has been disposed.
    static final j TERMINATED = new j(null);
    d errors;
    AtomicReference inner;
    MapperFunction mapper;
    boolean delayErrors;
    /**
     * Volatile so that a write in onComplete is seen by innerComplete and innerError when they run
     * on another thread.
     */
    volatile boolean done;
    CompletionObserver downstream;
    DisposableResource upstream;

    void disposeInner()
    {
        // getAndSet leaves TERMINATED in place, so a later onNext sees it and drops its item
        // instead of subscribing.
        j previous = (j)this.inner.getAndSet(TERMINATED);
        if ((previous != null) && (previous != TERMINATED)) {
            previous.a();
        }
    }

    @Override
    public void dispose()
    {
        this.upstream.dispose();
        disposeInner();
    }

    @Override
    public boolean isDisposed()
    {
        return this.inner.get() == TERMINATED;
    }

    @Override
    public void onComplete()
    {
        this.done = true;
        // When an inner is active, innerComplete finishes the job instead. Each side writes its
        // own state before reading the other's, so when the two calls overlap at least one of them
        // sees both conditions.
        if (this.inner.get() == null)
        {
            Throwable localThrowable = this.errors.a();
            if (localThrowable == null) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(localThrowable);
            }
        }
    }

    @Override
    public void onError(Throwable paramThrowable)
    {
        if (this.errors.a(paramThrowable))
        {
            if (this.delayErrors)
            {
                // With delayErrors the error stays in errors and surfaces through onComplete,
                // either at once if no inner is active or later from innerComplete.
                onComplete();
            }
            else
            {
                disposeInner();
                paramThrowable = this.errors.a();
                if (paramThrowable != Termination.TERMINATED) {
                    this.downstream.onError(paramThrowable);
                }
            }
        }
        else {
            ErrorHooks.onError(paramThrowable);
        }
    }

    @Override
    public void onNext(Object paramObject)
    {
        CompletionSource localSource;
        try
        {
            localSource = (CompletionSource)ObjectChecks.requireNonNull((CompletionSource)this.mapper.apply(paramObject), "The mapper returned a null CompletableSource");
        }
        catch (Throwable localThrowable)
        {
            ErrorChecks.throwIfFatal(localThrowable);
            this.upstream.dispose();
            onError(localThrowable);
            return;
        }
        j innerObserver = new j(this);
        j current;
        // Retries when another thread changes inner between get and compareAndSet. Returning on
        // TERMINATED leaves the mapped source unsubscribed.
        do
        {
            current = (j)this.inner.get();
            if (current == TERMINATED) {
                return;
            }
        } while (!this.inner.compareAndSet(current, innerObserver));
        if (current != null) {
            current.a();
        }
        // The new inner is stored before subscribing, so if the source completes at once,
        // innerComplete's compareAndSet still finds it.
        localSource.subscribe(innerObserver);
    }

    @Override
    public void onSubscribe(DisposableResource paramUpstream)
    {
        if (io.reactivexport.internal.disposables.d.a(this.upstream, paramUpstream))
        {
            this.upstream = paramUpstream;
            this.downstream.onSubscribe(this);
        }
    }

    public void innerComplete(j paramInner)
    {
        // The compareAndSet succeeds only for the current inner, so an inner that was replaced and
        // completes late changes nothing.
        if ((this.inner.compareAndSet(paramInner, null)) && (this.done))
        {
            Throwable localThrowable = this.errors.a();
            if (localThrowable == null) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(localThrowable);
            }
        }
    }

    public void innerError(j paramInner, Throwable paramThrowable)
    {
        if ((this.inner.compareAndSet(paramInner, null)) && (this.errors.a(paramThrowable)))
        {
            if (this.delayErrors)
            {
                // Before upstream is done, the error waits in errors; onComplete emits it later
                // because inner is now null.
                if (this.done)
                {
                    paramThrowable = this.errors.a();
                    this.downstream.onError(paramThrowable);
                }
            }
            else
            {
                // dispose also sets inner to TERMINATED, so later items are dropped and later
                // inner results fail the compareAndSet.
                dispose();
                paramThrowable = this.errors.a();
                if (paramThrowable != Termination.TERMINATED) {
                    this.downstream.onError(paramThrowable);
                }
            }
        }
        else {
            ErrorHooks.onError(paramThrowable);
        }
    }
}
