/*
 * Wraps a long id as a value object. Equality and hashing use only the number, so two instances
 * holding the same value act as the same key in maps and sets.
 */
package o;

/**
 * Describes a unique message Id.
 */
public final class MessageId {
    private final long value;

    public MessageId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageId)) {
            return false;
        }
        MessageId messageId = (MessageId) other;
        return value == messageId.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "_Message_Id_Long_(value=" + value + ')';
    }
}
