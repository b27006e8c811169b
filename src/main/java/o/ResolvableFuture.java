package o;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that callers complete by hand. The overrides only forward to the superclass, whose
 * result they return unchanged.
 */
public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    /**
     * Creates a new {@code ResolvableFuture} which can be controlled with the
     * {@link #set(Object)} and {@link #setException} methods.
     */
    public static <V> ResolvableFuture<V> create() {
        return new ResolvableFuture<V>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    /**
     * Private, so instances come only from create().
     */
    private ResolvableFuture() {}
}
