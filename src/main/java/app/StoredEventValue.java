package app;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * The value class behind StoredEvent: a stored event's row id, the context it was sent in and the
 * event itself. Context and event are required; two values are equal when all three are.
 */
final class StoredEventValue extends StoredEvent {
    private final long id;
    private final TransportContext context;
    private final EventInternal eventData;

    StoredEventValue(long id, TransportContext context, EventInternal eventData) {
        if (context == null) {
            throw new NullPointerException("Null context");
        }
        if (eventData == null) {
            throw new NullPointerException("Null eventData");
        }
        this.id = id;
        this.context = context;
        this.eventData = eventData;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getContext() {
        return context;
    }

    @Override
    public EventInternal getEventData() {
        return eventData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StoredEvent)) {
            return false;
        }
        StoredEvent that = (StoredEvent) o;
        return id == that.getId() && context.equals(that.getContext()) && eventData.equals(that.getEventData());
    }

    @Override
    public int hashCode() {
        int h = Long.hashCode(id);
        h = 31 * h + context.hashCode();
        return 31 * h + eventData.hashCode();
    }

    @Override
    public String toString() {
        return "StoredEvent{id=" + id + ", context=" + context + ", eventData=" + eventData + "}";
    }
}
