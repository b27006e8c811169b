package o;

import com.google.gson.annotations.SerializedName;

import com.dream.sports.events.EventBody;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Wraps an EventBody list. The field annotation uses the name "batch", while toString prints
 * "EventBatchInternal".
 */
public final class EventBatch {
    @SerializedName("batch")
    private final List<EventBody> events;

    /**
     * The list goes through InstrumentAction named "events" and is stored as given.
     */
    public EventBatch(List<EventBody> list) {
        ExpressionChecks.InstrumentAction(list, "events");
        this.events = list;
    }

    /**
     * Bit 0 of i replaces list with an empty list (CollectionsKt.emptyList()). For example, i = 1 ignores list and i
     * = 0 keeps it.
     */
    public EventBatch(List list, int i) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<EventBody> events() {
        return this.events;
    }

    /**
     * Passes mask 1, so the list comes from an empty list (CollectionsKt.emptyList()).
     */
    public EventBatch() {
        this(null, 1);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBatch)) {
            return false;
        }
        EventBatch eventBatch = (EventBatch) obj;
        if (!ExpressionChecks.InstrumentAction(this.events, eventBatch.events)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.events.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventBatchInternal(events=");
        sb.append(this.events);
        sb.append(')');
        return sb.toString();
    }
}
