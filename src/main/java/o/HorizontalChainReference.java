/*
 * Immutable wrapper for one String. Equality requires another HorizontalChainReference and is
 * decided by passing both values to ExpressionChecks.InstrumentAction; hashCode is the string's
 * hash; toString prints the value after a fixed label.
 */
package o;

public final class HorizontalChainReference {
    private final String value;

    public HorizontalChainReference(String value) {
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
        if (!(obj instanceof HorizontalChainReference)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((HorizontalChainReference) obj).value)) {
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
        return "_Reco_reason_String(value=" + this.value + ')';
    }
}
