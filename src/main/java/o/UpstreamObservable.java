package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable whose subscribers are served from one upstream source, as RxJava 2's own
 * operators are (its base for them is package-private).
 */
public abstract class UpstreamObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    protected UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
