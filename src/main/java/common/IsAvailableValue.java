/*
 * Immutable wrapper that gives an availability flag its own type and compares instances by the
 * flag alone.
 */
package common;

public final class IsAvailableValue {
    private final boolean value;

    public IsAvailableValue(boolean value) {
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
        if (!(obj instanceof IsAvailableValue)) {
            return false;
        }
        if (this.value != ((IsAvailableValue) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which stays consistent with equals because equals
        // compares only the flag.
        if (this.value) {
            return 1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "_Is_Available_Boolean_(value=" + this.value + ')';
    }
}
