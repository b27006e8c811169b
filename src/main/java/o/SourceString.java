package o;

public final class SourceString {
    private final String value;

    public SourceString(String value) {
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceString)) {
            return false;
        }
        SourceString sourceString = (SourceString) obj;
        // Equality is decided by ExpressionChecks.InstrumentAction on the two values.
        // hashCode reads value directly, so a null value would throw there.
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) sourceString.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Source_String(value=" + this.value + ')';
    }
}
