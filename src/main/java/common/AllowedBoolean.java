/*
 * Immutable wrapper around one boolean whose equality and hash depend only on that flag, so two
 * instances holding the same value compare equal and land in the same hash bucket.
 */
package common;

public final class AllowedBoolean {
    private final boolean value;

    public AllowedBoolean(boolean value) {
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
        if (!(obj instanceof AllowedBoolean)) {
            return false;
        }
        AllowedBoolean other = (AllowedBoolean) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // true maps to 1 and false to 0, and the second line returns that same number in both
        // cases.
        int i = this.value ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("__A_L_L_O_W_E_D_Boolean______(value=").append(this.value).append(')')
                .toString();
    }
}
