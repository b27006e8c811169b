/*
 * Wraps a single int as a value object: equality and hash code depend only on the stored value, so
 * two instances with the same count are equal and hash alike.
 */
package o;

public final class MessageCount {
    private final int value;

    public MessageCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_No_Of_Messages_Int__(value=" + this.value + ')';
    }

    @Override
    public boolean equals(Object other) {
        // An identical reference is equal at once; null and other types fail the instanceof test.
        if (this != (other)) {
            if (other instanceof MessageCount) {
                MessageCount count = (MessageCount)other;
                if (this.value == count.value) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
