/*
 * Wraps one boolean so that equals and hashCode depend on that value alone.
 */
package o;

/** The "hasprofilepicture" property of an event. */
public final class HasProfilePicture {
    private final boolean value;

    public HasProfilePicture(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof HasProfilePicture && (((HasProfilePicture) other).value == this.value));
    }

    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    /**
     * For example, new HasProfilePicture(true) prints HasProfilePicture(value=true).
     */
    public String toString() {
        return "HasProfilePicture(value=" + this.value + ')';
    }
}
