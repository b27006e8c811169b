/*
 * Callbacks for a subscription's lifecycle; every callback except onComplete receives the n
 * argument involved.
 */
package o;

import io.reactivexport.internal.observers.n;

public interface SubscriberCallbacks {
    void onComplete();

    void onSubscribe(n p0);

    void onSuccess(n p0, Object value);

    void onError(n p0, Throwable e);
}
