/*
 * Wraps an int as a value type; equality compares the ints and hashCode returns the int itself, so
 * IsAdmin(1) hashes to 1.
 */
package o;

public final class IsAdmin {
    private final int value;

    public IsAdmin(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsAdmin)) {
            return false;
        }
        IsAdmin isAdmin = (IsAdmin) obj;
        return this.value == isAdmin.value;
    }

    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return "_Is_Admin_Int_(value=" + this.value + ')';
    }
}
