/*
 * Wraps one long as a value object; equality, hash code and toString all come from that long, and
 * Long.hashCode folds its high and low 32 bits together.
 */
package o;

public final class LongValue {
    private final long value;

    public LongValue(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LongValue) && this.value == ((LongValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "_League_Id_Long_(value=" + this.value + ')';
    }
}
