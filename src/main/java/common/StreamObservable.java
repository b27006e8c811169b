/*
 * Adapts RxJava subscription so that each subclass sees its subscriber as a StreamObserver,
 * whatever Observer type the caller passed. The final subscribeActual(Observer) routes every
 * subscription into the abstract StreamObserver overload and wraps plain observers on the way.
 */
package common;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observable whose subclasses receive their subscribers as {@link StreamObserver}s; the chat components take it as their {@link o.ResultStream}. */
public abstract class StreamObservable<T> extends Observable<T> implements o.ResultStream<T> {

    @Override
    protected final void subscribeActual(final Observer<? super T> observer) {
        // An observer that already is a StreamObserver goes through unwrapped, so no extra
        // forwarding layer is added.
        if (observer instanceof StreamObserver) {
            subscribeActual((StreamObserver<? super T>) observer);
            return;
        }
        // Any other observer gets a wrapper that hands each of the four callbacks on unchanged.
        subscribeActual(new StreamObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    protected abstract void subscribeActual(StreamObserver<? super T> observer);
}
