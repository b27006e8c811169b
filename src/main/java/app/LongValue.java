/*
 * Immutable holder of a single long value. Two instances are equal when they hold the same long,
 * and equal instances hash alike through Long.hashCode.
 */
package app;

public final class LongValue {
    private final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }

    /**
     * Because the class is final, only another LongValue holding the same long compares equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LongValue)) {
            return false;
        }
        LongValue that = (LongValue) other;
        if (!(value == that.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "_Time_Before_R_L_Long___(value=" + value + ')';
    }
}
