package app;

import io.reactivex.Observer;

/**
 * Pushes its events to the given StreamObserver.
 */
public interface StreamSource {
    void subscribe(Observer observer);
}
