/*
 * Observer that collects items into a supplied collection and, on completion, delivers that
 * collection through onSuccess of a ResultObserver. On error, the error is passed on instead and
 * the collection is dropped. It also serves as the disposable given downstream and forwards
 * disposal upstream.
 */
package app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Collection;

final class ToCollectionObserver implements Observer, Disposable {
    final ResultObserver downstream;

    Collection collection;

    Disposable upstream;

    ToCollectionObserver(ResultObserver actual, Collection collection) {
        this.downstream = actual;
        this.collection = collection;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object item) {
        // Items are appended in arrival order to the collection supplied at construction.
        collection.add(item);
    }

    @Override
    public void onError(Throwable t) {
        collection = null;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // The field is cleared before the callback, so this observer holds no reference to the
        // collection once it is handed on.
        Collection c = collection;
        collection = null;
        downstream.onSuccess(c);
    }
}
