package app;

/**
 * Pushes its events to the given StreamObserver.
 */
public interface StreamSource {
    void subscribe(StreamObserver observer);
}
