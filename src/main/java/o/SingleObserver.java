/*
 * Receives one result's subscription handle, then its success value or error.
 */
package o;

import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(T value);
}
