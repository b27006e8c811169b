/*
 * Declares the calls an emitter offers: items, an error or completion, Cancellable and Disposable
 * hooks, and a disposed check.
 */
package o;

public interface RxObservableEmitter<T> {
    boolean isDisposed();

    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void setCancellable(io.reactivex.functions.Cancellable cancellable);

    void setDisposable(io.reactivex.disposables.Disposable disposable);

    boolean tryOnError(Throwable th);
}
