package o;

import io.reactivex.disposables.Disposable;

/**
 * Callbacks for one result: subscription handle, success value or error.
 */
public interface SingleResultObserver<T> {
    void onSubscribe(Disposable handle);

    void onSuccess(T value);

    void onError(Throwable error);
}
