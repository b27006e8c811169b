package o;

import io.reactivex.ObservableSource;

/** A stream that answers a flow state with its result. */
public interface ResultStream<T> extends ObservableSource<T> {
}
