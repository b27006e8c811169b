/*
 * Wraps one int as a value object; equality compares the ints, and Integer.hashCode returns the
 * int itself, so SourceIntValue(7) hashes to 7.
 */
package o;

public final class SourceIntValue {
    private final int value;

    public SourceIntValue(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SourceIntValue) && this.value == ((SourceIntValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "_Is_Source_Fc_C_T_A_Int_____(value=" + this.value + ')';
    }
}
