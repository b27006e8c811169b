/*
 * Callbacks for a stream's subscription, each item, an error and completion.
 */
package o;

public interface oldSize<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T t);

    void onSubscribe(org.reactivestreams.Subscription subscription);
}
