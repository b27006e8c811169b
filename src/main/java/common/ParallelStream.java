/*
 * Abstract parallel source whose subclasses report a parallelism count and accept one subscriber
 * per slot.
 */
package common;

import io.reactivex.internal.subscriptions.EmptySubscription;
import org.reactivestreams.Subscriber;

public abstract class ParallelStream<T> {
    public abstract int parallelism();

    public abstract void subscribe(Subscriber<? super T>[] subscribers);

    /**
     * Returns true when the array length equals parallelism(). Otherwise it signals one shared
     * IllegalArgumentException to every subscriber and returns false. For example, parallelism 4
     * with 3 subscribers sends "parallelism = 4, subscribers = 3" to all three.
     */
    protected final boolean validate(Subscriber<?>[] subscribers) {
        int parallelism = parallelism();
        if (subscribers.length == parallelism) {
            return true;
        }
        String message = "parallelism = " + parallelism + ", subscribers = " + subscribers.length;
        Throwable illegalArgumentException = new IllegalArgumentException(message);
        for (Subscriber subscriber : subscribers) {
            EmptySubscription.error(illegalArgumentException, subscriber);
        }
        return false;
    }
}
