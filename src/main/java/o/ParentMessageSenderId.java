/*
 * Immutable wrapper around a long value with value-based equality: two instances are equal when
 * their longs match, hashCode is Long.hashCode of that long, and toString embeds it.
 */
package o;

public final class ParentMessageSenderId {
    private final long value;

    public ParentMessageSenderId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ParentMessageSenderId) && this.value == ((ParentMessageSenderId) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Parent_Message_Sender_Id_Long___(value=" + this.value + ')';
    }
}
