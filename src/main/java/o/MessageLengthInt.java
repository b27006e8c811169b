/*
 * Holds an int length as a value object: two instances are equal when their ints match, and the
 * hash is the int itself.
 */
package o;

/**
 * Wraps the length of a message.
 */
public final class MessageLengthInt {
    private final int value;

    public MessageLengthInt(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageLengthInt)) {
            return false;
        }
        return this.value == ((MessageLengthInt) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        // For a length of 42 this prints _Message_length_Int(value=42).
        return new StringBuilder().append("_Message_length_Int(value=").append(this.value).append(')').toString();
    }
}
