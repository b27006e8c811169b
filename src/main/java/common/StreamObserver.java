package common;

import io.reactivex.Observer;

/** An observer of a {@link StreamObservable}. */
public interface StreamObserver<T> extends Observer<T> {
}
