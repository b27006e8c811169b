/*
 * Callbacks a stream consumer implements: receiving the subscription handle, each item, a failure
 * and completion.
 */
package core;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {
    public void onSubscribe(Disposable subscription);
    public void onNext(T t);
    public void onError(Throwable throwable);
    public void onComplete();
}
