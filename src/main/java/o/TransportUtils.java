/*
 * Sends an event by unwrapping a DefaultTransport to its TransportTarget, applying the priority,
 * and passing the result to the shared dispatcher's uploader.
 */
package o;

import com.google.android.datatransport.Priority;

public final class TransportUtils {

    public static void send(EventTransport<?> transport, Priority priority) {
        TransportTarget transportImpl = toTransportImpl(transport);
        transportImpl =
                transportImpl.withPriority(priority);
        TransportDispatcher.getInstance().getUploader().upload(transportImpl, 1);
    }

    private static TransportTarget toTransportImpl(EventTransport<?> transport) {
        // null also fails this test, so null and every non-DefaultTransport get
        // IllegalArgumentException.
        if (!(transport instanceof DefaultTransport)) {
            throw new IllegalArgumentException("Expected instance of TransportImpl.");
        }

        return ((DefaultTransport) transport).getTarget();
    }
}
