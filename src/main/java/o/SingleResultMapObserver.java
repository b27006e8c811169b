/*
 * Sits between the upstream source and the downstream observer, forwarding completion and errors
 * unchanged and replacing each success value with the mapper's result. It hands itself downstream
 * as the disposable, so dispose and isDisposed act on the upstream handle saved in onSubscribe.
 */
package o;

import io.reactivexport.internal.disposables.d;

final class SingleResultMapObserver
        implements SingleResultObserver, DisposableResource
{
    final SingleResultObserver downstream;
    final MapperFunction mapper;
    DisposableResource upstream;

    SingleResultMapObserver(SingleResultObserver paramObserver, MapperFunction paramMapper)
    {
        this.downstream = paramObserver;
        this.mapper = paramMapper;
    }

    @Override
    public void dispose()
    {
        DisposableResource localUpstream = this.upstream;
        // The field is swapped to d.DISPOSED before the saved handle is disposed, so isDisposed
        // afterwards asks d.DISPOSED rather than the old upstream.
        this.upstream = d.DISPOSED;
        localUpstream.dispose();
    }

    @Override
    public boolean isDisposed()
    {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete()
    {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable paramThrowable)
    {
        this.downstream.onError(paramThrowable);
    }

    @Override
    public void onSubscribe(DisposableResource paramUpstream)
    {
        // The handle is kept, and this observer announced downstream, only when d.a accepts the
        // pair.
        if (d.a(this.upstream, paramUpstream))
        {
            this.upstream = paramUpstream;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        Object mapped;
        // Any Throwable from the mapper or from the null check on its result goes to onError after
        // ErrorChecks.throwIfFatal, and no success follows.
        try
        {
            mapped = ObjectChecks.requireNonNull(this.mapper.apply(paramObject), "The mapper returned a null item");
        }
        catch (Throwable localThrowable)
        {
            ErrorChecks.throwIfFatal(localThrowable);
            this.downstream.onError(localThrowable);
            return;
        }
        this.downstream.onSuccess(mapped);
    }
}
