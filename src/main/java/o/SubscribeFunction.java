package o;

/**
 * Has a single abstract method, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface SubscribeFunction<T> {
    void subscribe(ValueSubscriber<? super T> subscriber);
}
