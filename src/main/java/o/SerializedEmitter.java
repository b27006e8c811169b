/*
 * Serialises onNext, onError and onComplete to an Observer or Subscriber through a shared wip
 * counter and an AtomicThrowable. A terminal signal that arrives while onNext is running is
 * deferred, and the thread running onNext delivers it. Only the call that moves wip up from 0
 * delivers a terminal signal. wip is never lowered after a terminal signal, so later calls do
 * nothing. Each downstream needs its own wip and errors pair, shared by every call made to it.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerializedEmitter {
    public static <T> void onNext(Observer<? super T> observer, T value, AtomicInteger wip, AtomicThrowable errors) {
        Throwable throwable;
        // Values are not queued. If wip is not 0, the value is dropped, so onNext itself must be
        // called from one thread at a time.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A terminal call during observer.onNext raised wip from 1 to 2, so the decrement
            // gives 1, and this thread delivers the deferred signal. For example: 0 becomes 1
            // here, onComplete on another thread makes it 2, the decrement gives 1, and onComplete
            // is delivered here.
            if (wip.decrementAndGet() != 0) {
                throwable = errors.terminate();
                if (throwable != null) {
                    observer.onError(throwable);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void onError(Observer<?> observer, Throwable throwable, AtomicInteger wip, AtomicThrowable errors) {
        // addThrowable fails once errors is terminated, so the error goes to the global RxJava
        // handler rather than to a finished downstream.
        if (errors.addThrowable(throwable)) {
            // A nonzero value means onNext is in progress, and that thread will deliver the stored
            // error.
            if (wip.getAndIncrement() == 0) {
                observer.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    public static void onComplete(Observer<?> observer, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            // terminate returns any error added earlier, so a pending error is delivered in place
            // of completion.
            Throwable throwable = errors.terminate();
            if (throwable != null) {
                observer.onError(throwable);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Same protocol as the Observer overloads above, for Subscriber.
     */
    public static <T> void onNext(Subscriber<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable errors) {
        Throwable throwable;
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            subscriber.onNext(value);
            if (wip.decrementAndGet() != 0) {
                throwable = errors.terminate();
                if (throwable != null) {
                    subscriber.onError(throwable);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public static void onError(Subscriber<?> subscriber, Throwable throwable, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(throwable)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }

    public static void onComplete(Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable throwable = errors.terminate();
            if (throwable != null) {
                subscriber.onError(throwable);
            } else {
                subscriber.onComplete();
            }
        }
    }
}
