package app;

/**
 * Callbacks a ResultSource delivers to the observer it is given.
 */
public interface ResultObserver {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(DisposableResource resource);

    void onSuccess(Object value);
}
