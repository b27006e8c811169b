/*
 * Holds one non-null string as a value object; equals and hashCode look only at that string, so
 * two instances with the same text act as the same key in maps and sets.
 */
package o;

public final class SolverVariable {
    private final String value;

    public SolverVariable(String str) {
        // Null is rejected here, which lets hashCode call the string directly.
        Checks.checkParameterNotNull((Object) str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolverVariable)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.value, (Object) ((SolverVariable) obj).value)) {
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
        return "_Contest_Page_String_(value=" + this.value + ')';
    }
}
