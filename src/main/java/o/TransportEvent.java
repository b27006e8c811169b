package o;

/**
 * The type BackendTransport names; it holds nothing of its own.
 */
public interface TransportEvent {
}
