/*
 * Immutable wrapper for one String. equals accepts only another GuidelineReference and passes both
 * values to ExpressionChecks.InstrumentAction; hashCode is the string's own hash; toString prints
 * the value after a fixed label.
 */
package o;

public final class GuidelineReference {
    private final String value;

    public GuidelineReference(String value) {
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
        if (!(obj instanceof GuidelineReference)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((GuidelineReference) obj).value)) {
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
        return "_Redirect_Url_String_(value=" + this.value + ')';
    }
}
