/*
 * Wraps a JSON array of events, serialized under the field name "batch", and takes its equality,
 * hash code and string form from that array. The no-argument constructor goes through the mask
 * constructor with bit 0 set, so it starts from a new empty array instead of null.
 */
package o;

import org.json.JSONArray;

public final class EventBatchInternal {

    @JsonField(name = "batch")
    private final JSONArray events;

    public EventBatchInternal(JSONArray events) {
        ExpressionChecks.Instrument(events, "events");
        this.events = events;
    }

    // Bit 0 of the mask selects an empty array instead of the given one.
    public EventBatchInternal(JSONArray events, int mask) {
        this((mask & 1) != 0 ? new JSONArray() : events);
    }

    public EventBatchInternal() {
        // Mask 1 sets bit 0, so the null argument is replaced by a new JSONArray.
        this(null, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof EventBatchInternal) && ExpressionChecks.InstrumentAction(this.events, ((EventBatchInternal) obj).events);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        JSONArray jsonArray = this.events;
        if (jsonArray != null) {
            return jsonArray.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "EventBatchInternal(events=" + this.events + ")";
    }
}
