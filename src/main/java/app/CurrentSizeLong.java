/*
 * Immutable wrapper around a long, compared by value. Two instances holding 5 are equal, share
 * Long.hashCode(5), and print as _Current_Size_Long_(value=5).
 */
package app;

public final class CurrentSizeLong {

    private final long value;

    public CurrentSizeLong(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentSizeLong)) {
            return false;
        }
        // Because the class is final, the instanceof test admits only this exact type.
        return this.value == ((CurrentSizeLong) obj).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Current_Size_Long_(value=" + this.value + ')';
    }
}
