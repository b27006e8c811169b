/*
 * Gson-mapped value holding an optional list under the JSON key reversedAction, with equality,
 * hashing and text based on that list.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EventActions {
    @Expose
    @SerializedName("reversedAction")
    private final List<String> reversedAction;

    public EventActions(List<String> list) {
        this.reversedAction = list;
    }

    /**
     * Bit 0 of i replaces list with null, so i = 1 ignores list and i = 0 keeps it; the no-arg
     * constructor passes 1, which leaves its list null.
     */
    public EventActions(List list, int i) {
        this((i & 1) != 0 ? null : list);
    }

    public final List<String> reversedAction() {
        return this.reversedAction;
    }

    public EventActions() {
        this(null, 1);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventActions)) {
            return false;
        }
        EventActions eventActions = (EventActions) obj;
        if (!ExpressionChecks.InstrumentAction(this.reversedAction, eventActions.reversedAction)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<String> list = this.reversedAction;
        // A null list hashes to 0, so every instance from the no-arg constructor hashes to 0.
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EventActions(reversedAction=");
        sb.append(this.reversedAction);
        sb.append(')');
        return sb.toString();
    }
}
