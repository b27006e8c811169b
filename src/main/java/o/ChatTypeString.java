/*
 * Wraps one string as an immutable value whose equality and hash code follow that string, while
 * toString adds a fixed label around it.
 */
package o;

public final class ChatTypeString {

    private final java.lang.String value;

    public ChatTypeString(final java.lang.String value) {
        Checks.requireNotNull(value, "value");
        this.value = value;
    }

    public final java.lang.String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatTypeString)) return false;
        final ChatTypeString that = (ChatTypeString) other;
        if (!Checks.areEqual(this.value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls value.hashCode() with no null check, so it relies on the constructor having
        // received a non-null string.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "__Contest_Chat_Type_String__(value=" + this.value + ")";
    }

}
