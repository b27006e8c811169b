/*
 * Collects disposables through add and ends them all at once through dispose.
 */
package o;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** A group of subscriptions ended together (over RxJava's CompositeDisposable). */
public final class DisposableGroup implements SubscriptionHandle {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        // If the group is already disposed, returns false and disposes the given disposable at
        // once.
        return disposables.add(disposable);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
