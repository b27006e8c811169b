package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Factory methods for {@link Disposable} instances.
 */
public abstract class DisposableFactory {

    /**
     * Create a {@link Disposable} wrapping the given {@code runnable}.
     * @param runnable the action to wrap
     */
    public static Disposable create(final Runnable runnable) {
        // A null runnable is checked before wrapping.
        NullChecks.requireNonNull(runnable, "run is null");
        return Disposables.fromRunnable(runnable);
    }

    public static Disposable disposed() {
        // Returns one shared instance every time, not a new object.
        return EmptyDisposable.INSTANCE;
    }
}
