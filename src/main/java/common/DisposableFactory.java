/*
 * Wraps RxJava's Disposables helpers behind null checks. It turns a Runnable or Action into a
 * Disposable that runs it on dispose, or hands back the shared empty disposable.
 */
package common;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

public final class DisposableFactory {
    public static Disposable fromRunnable(Runnable runnable) {
        // Both wrappers pass the same "run is null" message, whatever the argument type.
        ObjectChecks.requireNonNull(runnable, "run is null");
        return Disposables.fromRunnable(runnable);
    }

    public static Disposable fromAction(Action action) {
        ObjectChecks.requireNonNull(action, "run is null");
        return Disposables.fromAction(action);
    }

    public static Disposable emptyRunnable() {
        // Unlike empty(), each call returns a new Disposable backed by a no-op runnable, which
        // starts undisposed.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable empty() {
        // One shared constant that always reports itself as disposed.
        return EmptyDisposable.INSTANCE;
    }
}
