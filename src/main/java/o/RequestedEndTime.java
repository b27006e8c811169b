package o;

/**
 * Wraps the string value of a requested end time.
 *
 * @property value the string value of the requested end time.
 */
public final class RequestedEndTime {
    private final String value;

    public RequestedEndTime(String value) {
        RuntimeChecks.checkParameterNotNull((Object)value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equality depends only on value, which matches hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RequestedEndTime)) {
            return false;
        }
        RequestedEndTime time = (RequestedEndTime)other;


        if (!RuntimeChecks.areEqual((Object)this.value, (Object)time.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null is rejected in the constructor, so value is never null here.
        return this.value.hashCode();
    }

    public String toString() {
        return "_Requested_End_Time_String__(value=" + this.value + ')';
    }
}
