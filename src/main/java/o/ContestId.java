/*
 * Immutable wrapper around a long id; two instances are equal exactly when their longs match, and
 * hashCode uses Long.hashCode so equal ids hash alike.
 */
package o;

public final class ContestId {
    private final long value;

    public ContestId(long j) {
        this.value = j;
    }

    public final long value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContestId)) {
            return false;
        }
        if (this.value != ((ContestId) obj).value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.value);
    }

    public String toString() {
        // Example: new ContestId(42) prints as _Contest_Id_Long_(value=42).
        return "_Contest_Id_Long_(value=" + this.value + ')';
    }
}
