/*
 * Source that delivers its single outcome to a subscribed ResultObserver.
 */
package app;

public interface ResultSource {
    void subscribe(ResultObserver observer);
}
