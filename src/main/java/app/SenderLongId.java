/*
 * Wraps a long sender id as a value type. Two instances are equal exactly when their values are
 * equal, and hashCode uses Long.hashCode, so equal ids hash alike.
 */
package app;

public final class SenderLongId {
    private final long value;

    public SenderLongId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenderLongId)) {
            return false;
        }
        return this.value == ((SenderLongId)obj).value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints the value in decimal inside a fixed label.
        return "_Sender_Id_Long_(value=" + this.value + ')';
    }
}
