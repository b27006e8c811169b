package common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Holds the subscriptions of a screen so they end together. */
public class DisposableBag {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void dispose() {
        disposables.dispose();
    }
}
