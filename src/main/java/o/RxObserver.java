/*
 * Callback interface for a stream: a Disposable on subscription, then items, an error or
 * completion.
 */
package o;

import io.reactivex.disposables.Disposable;

public interface RxObserver<T> {
    void onComplete();

    void onError(Throwable e);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
