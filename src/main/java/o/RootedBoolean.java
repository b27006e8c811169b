/*
 * Wraps one immutable boolean with value-based equality, a hash of 1 for true and 0 for false, and
 * a labelled string form.
 */
package o;

public final class RootedBoolean {
    private final boolean value;

    public RootedBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also turns away null, so equals(null) returns false.
        if (!(obj instanceof RootedBoolean)) {
            return false;
        }
        return this.value == ((RootedBoolean) obj).value;
    }

    @Override
    public int hashCode() {
        boolean value = this.value;
        if (value) {
            return 1;
        }
        // Only reached when value is false, so this line always yields 0.
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Rooted_Boolean_(value=" + this.value + ')';
    }
}
