/*
 * Observer for a source that ends with a success value, an empty completion or an error, and that
 * receives a Disposable on subscription.
 */
package app;

import io.reactivex.disposables.Disposable;

public interface ResultObserver {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable resource);

    void onSuccess(Object value);
}
