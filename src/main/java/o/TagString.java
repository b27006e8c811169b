/*
 * Immutable wrapper around a non-null String. Equality and hash come from the string, and toString
 * renders as _Tag_String(value=…).
 */
package o;

public final class TagString {
    private final String value;

    public TagString(String value) {
        // Rejecting null here lets hashCode call value.hashCode without a check.
        NullChecks.checkParameterNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TagString)) {
            return false;
        }
        TagString other = (TagString)object;
        // Two instances are equal only when their strings are equal, which matches hashCode.
        if (!NullChecks.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return new StringBuilder().append("_Tag_String(value=").append(this.value).append(')').toString();
    }
}
