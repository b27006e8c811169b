/*
 * Immutable wrapper for one String. equals accepts only another RequestedStartTime and checks both
 * values through ExpressionChecks.InstrumentAction; hashCode is the string's own hash; toString
 * prints the value after a fixed label.
 */
package o;

public final class RequestedStartTime {
    private final String value;

    public RequestedStartTime(String value) {
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestedStartTime)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((RequestedStartTime) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Requested_Start_Time_String__(value=" + this.value + ')';
    }
}
