package o;

import io.reactivex.disposables.Disposable;

public interface cleanUp<T> {
    void onError(Throwable error);

    void onSubscribe(Disposable disposable);

    void onSuccess(T value);
}
