/*
 * Immutable wrapper around an int, compared by value. new RequestCount(3) equals any other
 * RequestCount(3) and prints as _Request_count_Int(value=3).
 */
package app;

public final class RequestCount {
    private final int value;

    public RequestCount(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCount)) {
            return false;
        }
        return this.value == ((RequestCount) obj).value;
    }

    @Override
    public int hashCode() {
        // Using the int itself as the hash keeps equal instances hashing alike.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Request_count_Int(value=" + this.value + ')';
    }
}
