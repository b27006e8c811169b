package o;

/**
 * Callbacks for one result: subscription handle, success value or error.
 */
public interface SingleResultObserver<T> {
    void onSubscribe(SubscriptionHandle handle);

    void onSuccess(T value);

    void onError(Throwable error);
}
