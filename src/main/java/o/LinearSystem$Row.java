package o;

public final class LinearSystem$Row {
    private final String value;

    public LinearSystem$Row(String value) {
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
        if (!(obj instanceof LinearSystem$Row)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((LinearSystem$Row) obj).value)) {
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
        return "_Banner_Id_String_(value=" + this.value + ')';
    }
}
