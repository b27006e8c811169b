/*
 * Reactive source whose subclasses define how a consumer subscribes and how the source is
 * disposed.
 */
package o;

public abstract class ResultSource<T> extends ReactiveSource<T> {
    public abstract void subscribeActual(ValueConsumer<? super SubscriptionHandle> consumer);

    public abstract void dispose();
}
