package o;

public final class LinearSystem$ValuesRow {
    private final String value;

    public LinearSystem$ValuesRow(String value) {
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
        if (!(obj instanceof LinearSystem$ValuesRow)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((LinearSystem$ValuesRow) obj).value)) {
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
        return "_App_Version_String_(value=" + this.value + ')';
    }
}
