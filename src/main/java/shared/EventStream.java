package shared;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * A stream of values a caller subscribes to with a value listener and an error listener: an Rx
 * Observable that hands each subscriber to the source it wraps.
 */
public final class EventStream<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public EventStream(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
