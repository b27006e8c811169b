/*
 * Subscribes a source through an o1 wrapper around the downstream observer. Downstream gets
 * onSubscribe before the source is subscribed, and anything thrown by subscribe is passed to
 * throwIfFatal, then to the wrapper's onError.
 */
package common;

import io.reactivexport.internal.operators.observable.o1;

public final class ObservableWrapper extends StreamObservable {
    final StreamSource source;

    public ObservableWrapper(StreamSource observableSource) {
        this.source = observableSource;
    }

    @Override
    protected void subscribeActual(StreamObserver downstream) {
        o1 wrapper = new o1(downstream);
        downstream.onSubscribe(wrapper);
        try {
            this.source.subscribe(wrapper);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            wrapper.onError(th);
        }
    }
}
