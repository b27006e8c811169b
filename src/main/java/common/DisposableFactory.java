package common;

import io.reactivex.disposables.ActionDisposable;
import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;

public final class DisposableFactory {
    /**
     * Both factories reject null with the same "run is null" message.
     */
    public static DisposableResource fromRunnable(Runnable runnable) {
        ObjectChecks.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static DisposableResource fromAction(DisposeAction action) {
        ObjectChecks.requireNonNull(action, "run is null");
        return new ActionDisposable(action);
    }

    /**
     * Unlike empty(), each call returns a new instance that tracks its own disposed state.
     */
    public static DisposableResource emptyRunnable() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * One shared instance that RxJava always reports as disposed.
     */
    public static DisposableResource empty() {
        return EmptyDisposable.INSTANCE;
    }
}
