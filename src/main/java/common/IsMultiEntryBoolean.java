/*
 * Immutable wrapper around one boolean, which it is compared, hashed and printed by.
 */
package common;

public final class IsMultiEntryBoolean {
    private final boolean value;

    public IsMultiEntryBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another instance holding the same value; null fails the instanceof
            // check.
            return (obj instanceof IsMultiEntryBoolean) && this.value == ((IsMultiEntryBoolean) obj).value;
        }
        return true;
    }

    public int hashCode() {
        int hash = this.value ? 1 : 0;
        // This yields 1 for true and 0 for false, since the hash is already 0 or 1.
        return hash != 0 ? 1 : hash;
    }

    public String toString() {
        return "_Is_Multi_Entry_Boolean__(value=" + this.value + ")";
    }
}
