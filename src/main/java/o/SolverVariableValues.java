/*
 * Wraps a single non-null string so it can be passed and compared by value: two instances are
 * equal exactly when their strings are equal, and the hash follows the same string.
 */
package o;

public final class SolverVariableValues {
    private final String value;

    public SolverVariableValues(String str) {
        // Checking here keeps the later hashCode call from meeting a null.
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
        if (!(obj instanceof SolverVariableValues)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.value, (Object) ((SolverVariableValues) obj).value)) {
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
        return "_Display_String(value=" + this.value + ')';
    }
}
