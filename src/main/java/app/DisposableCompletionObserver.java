package app;

import io.reactivexport.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Dispose swaps DISPOSED into the atomic upstream reference, and isDisposed checks for it.
 */
public abstract class DisposableCompletionObserver implements CompletionObserver, DisposableResource {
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
    public final void onSubscribe(DisposableResource resource) {
        // setOnce rejects a second upstream, so onStart runs only for the first.
        if (UpstreamHelper.setOnce(upstream, resource, getClass())) {
            onStart();
        }
    }
}
