/*
 * Blocks a caller until a Single, Completable or Maybe source signals, using a one-count latch as
 * the completion gate. Each terminal callback stores its outcome in a plain field before counting
 * down. blockingGet reads those fields only after the latch opens, then returns the value or
 * rethrows the stored error unchecked.
 */
package app;

import java.util.concurrent.CountDownLatch;
import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class BlockingResultObserver extends CountDownLatch
        implements SingleObserver, CompletableObserver, MaybeObserver {

    Object value;
    Throwable error;
    Disposable upstream;
    /**
     * Volatile because cancel may run on the waiting thread while onSubscribe runs on another; an
     * onSubscribe that arrives after cancel disposes at once.
     */
    volatile boolean cancelled;

    public BlockingResultObserver() {
        super(1);
    }

    void cancel() {
        cancelled = true;
        final Disposable s = upstream;
        if (s != null) {
            s.dispose();
        }
    }

    public Object blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // An interrupted wait disposes the upstream before the exception propagates.
                cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    @Override
    public void onComplete() {
        countDown();
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        countDown();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(Object t) {
        value = t;
        countDown();
    }
}
