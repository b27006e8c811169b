/*
 * Holds one string that is checked by ExpressionChecks.InstrumentAction on construction, and
 * compares instances by it. equals first tests identity and type, then gives both values to
 * ExpressionChecks.InstrumentAction. hashCode uses the string's own hash.
 */
package o;

/**
 * String wrapper whose equality and hash depend only on value.
 */
public final class UpdateTypeString {
    private final String value;

    public UpdateTypeString(String value) {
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
        if (!(obj instanceof UpdateTypeString)) {
            return false;
        }
        UpdateTypeString other = (UpdateTypeString) obj;
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use only value.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, a value of abc prints as _Update_Type_String_(value=abc).
        return new StringBuilder().append("_Update_Type_String_(value=").append(this.value).append(')').toString();
    }
}
