/*
 * Wraps one string with value-based equality and hashing and a labelled toString.
 */
package o;

public final class IdString {
    private final String value;

    public IdString(String value) {
        // The value is handed with its label to InstrumentAction. hashCode calls value.hashCode(),
        // so the value must be non-null.
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdString)) {
            return false;
        }
        // Equality is decided by InstrumentAction on the two wrapped strings.
        return ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((IdString) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Id_String(value=" + this.value + ')';
    }
}
