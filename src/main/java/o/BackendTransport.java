package o;

import com.google.android.datatransport.runtime.backends.BackendResponse;

/**
 * A backend for the transport
 */
public interface BackendTransport {

    /**
     * Returns an event built from the given one; this runs before send.
     */
    TransportEvent process(TransportEvent request);

    /**
     * Sends the given request.
     */
    BackendResponse send(TransportRequest batch);
}
