package o;

/**
 * Narrows a long reading (a memory size in kilobytes) to an int, clamped to int's range rather than
 * wrapped.
 */
public final class IntConversions {
    private IntConversions() {
    }

    public static int fromLong(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
