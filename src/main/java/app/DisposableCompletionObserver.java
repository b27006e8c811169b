/*
 * Base completion observer that is also its own Disposable, keeping the single upstream Disposable
 * in an atomic reference. onSubscribe stores the upstream through EndConsumerHelper.setOnce and
 * then calls onStart; dispose and isDisposed act on that same reference.
 */
package app;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableCompletionObserver implements CompletableObserver, Disposable {
    final AtomicReference upstream = new AtomicReference<>();

    // Called once the upstream has been set
    protected void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final void onSubscribe(Disposable resource) {
        // setOnce returns false when an upstream is already set or disposed, so onStart runs at
        // most once.
        if (EndConsumerHelper.setOnce(upstream, resource, getClass())) {
            onStart();
        }
    }
}
