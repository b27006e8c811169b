/*
 * Wraps a banner id string as a typed value, and equals, hashCode and toString all derive from
 * that string alone.
 */
package o;

public final class BannerId {
    private final String value;

    public BannerId(String value) {
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerId)) {
            return false;
        }
        // After the same-instance and type checks, equality comes down to
        // ExpressionChecks.InstrumentAction on the two strings.
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((BannerId) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // A value of "home" prints as _Banner_Id_String_(value=home).
        return "_Banner_Id_String_(value=" + this.value + ')';
    }
}
