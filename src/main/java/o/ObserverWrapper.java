/*
 * Observer that forwards success and error unchanged to a downstream observer while storing its
 * upstream disposable in a reference it shares with the caller.
 */
package o;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public final class ObserverWrapper<T> implements SingleResultObserver<T> {
    final AtomicReference<Disposable> disposableRef;
    final SingleResultObserver<? super T> observer;

    public ObserverWrapper(AtomicReference<Disposable> disposableRef, SingleResultObserver<? super T> observer) {
        this.disposableRef = disposableRef;
        this.observer = observer;
    }

    @Override // o.SingleResultObserver
    public void onSubscribe(Disposable disposable) {
        // DisposableHelper.replace swaps in the new value without disposing the previous one, but
        // disposes the new one if the reference is already marked disposed.
        DisposableHelper.replace(this.disposableRef, disposable);
    }

    @Override // o.SingleResultObserver
    public void onSuccess(T t) {
        this.observer.onSuccess(t);
    }

    @Override // o.SingleResultObserver
    public void onError(Throwable error) {
        this.observer.onError(error);
    }
}
