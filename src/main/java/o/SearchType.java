/*
 * Immutable wrapper around a non-null string, whose equality, hash code and printed form all come
 * from that string alone.
 */
package o;

public final class SearchType {
    private final String value;

    public SearchType(String value) {
        Checks.checkNotNull((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchType)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.value, (Object) ((SearchType) other).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The constructor's null check means value is never null here, so the string's own hash
        // can be used directly.
        return this.value.hashCode();
    }

    public String toString() {
        return "_Search_type_String(value=" + this.value + ')';
    }
}
