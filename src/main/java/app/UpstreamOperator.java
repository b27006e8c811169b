/*
 * Base for RxJava Observable operators that keep the upstream source they read from; subclasses
 * supply subscribeActual.
 */
package app;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class UpstreamOperator<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public UpstreamOperator(ObservableSource<T> source) {
        this.source = source;
    }
}
