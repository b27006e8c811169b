package o;

/**
 * Integer helpers for table sizing.
 */
final class Numbers {
    private Numbers() {
    }

    /** The power of two (as its exponent) of the smallest table that holds capacity slots. */
    static int tableSizeFor(int capacity) {
        return capacity <= 1 ? 0 : 32 - Integer.numberOfLeadingZeros(capacity - 1);
    }
}
