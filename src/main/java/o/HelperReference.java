/*
 * Immutable wrapper for one String. equals needs another HelperReference and compares the two
 * values with ExpressionChecks.InstrumentAction; hashCode is the string's own hash; toString
 * prints the value after a fixed label.
 */
package o;

public final class HelperReference {
    private final String value;

    public HelperReference(String value) {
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
        if (!(obj instanceof HelperReference)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((HelperReference) obj).value)) {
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
        return "_New_Reaction_Id_String__(value=" + this.value + ')';
    }
}
