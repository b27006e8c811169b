/*
 * Immutable flag value; two instances with the same flag are equal and hash alike.
 */
package o;

/** The "isUserMuted" property of an event. */
public final class IsUserMuted {
    private final boolean value;

    public IsUserMuted(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof IsUserMuted && (((IsUserMuted) other).value == this.value));
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.value);
    }

    public String toString() {
        return "IsUserMuted(value=" + this.value + ')';
    }
}
