/*
 * Future resolved from outside: create builds one, and set and setException expose the base
 * class's completion, each returning whether this call completed it.
 */
package core;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResultCallbackImpl<V> extends AbstractResolvableFuture<V> {
    public static <V> ResultCallbackImpl<V> create() {
        return new ResultCallbackImpl<>();
    }

    private ResultCallbackImpl() {
    }

    @Override
    public boolean set(V obj) {
        return super.set(obj);
    }

    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }
}
