package o;

/**
 * Observer callbacks: onSubscribe hands over the handle, onNext carries items, and the others
 * signal termination.
 */
public interface commitNowAllowingStateLoss<T> {
    void onComplete();

    void onError(Throwable e);

    void onNext(T t);

    void onSubscribe(getBreadCrumbTitleRes disposable);
}
