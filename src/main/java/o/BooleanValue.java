/*
 * Wraps one boolean as a value object: two instances are equal when their values match, and
 * toString prints the label followed by the value.
 */
package o;

public final class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean z) {
        this.value = z;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BooleanValue) && this.value == ((BooleanValue) obj).value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.value;
        // true hashes to 1 and false to 0.
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "_Is_User_Muted_Boolean__(value=" + this.value + ')';
    }
}
