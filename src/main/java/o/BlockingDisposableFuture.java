/*
 * Blocks a caller until a single-shot source finishes, then returns the stored value or throws the
 * stored error. The latch starts at one and onComplete opens it. The latch's release-then-await
 * ordering makes the plain value and error fields visible to the waiting thread. Disposal and
 * subscription may arrive in either order.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingDisposableFuture extends CountDownLatch implements RxObserver, Disposable {
    volatile boolean disposed;
    Throwable error;
    Object value;
    Disposable upstream;

    public BlockingDisposableFuture() {
        super(1);
    }

    public final Object blockingGet() {
        // A zero count means the result has already arrived, so the blocking check and the wait
        // are skipped.
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException e) {
                // An interrupted wait cancels the upstream before the interrupt is rethrown.
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = this.error;
        if (th == null) {
            return this.value;
        }
        throw ExceptionHelper.wrapOrThrow(th);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.upstream = disposable;
        if (this.disposed) {
            disposable.dispose();
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable current = this.upstream;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
