/*
 * Extracts the integer significand of a finite double and clamps non-NaN doubles at zero, checking
 * each argument first.
 */
package o;

public final class DoubleBits {
    static long toBits(double value) {
        ArgumentChecks.checkArgument(isNotOverflow(value), "not a normal value");
        int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value);
        long mantissa = bits & (-1L >>> 12);
        // Zero and subnormals get no implicit bit, while normal values gain bit 52, so 1.0 returns
        // 2^52.
        if (exponent == -1023) {
            return mantissa << 1;
        }
        return mantissa | 4503599627370496L;
    }

    /**
     * NaN and infinity report exponent 1024, so they fail this test.
     */
    static boolean isNotOverflow(double value) {
        return Math.getExponent(value) <= 1023;
    }

    public static double clampNonNegative(double value) {
        ArgumentChecks.checkArgument(!Double.isNaN(value));
        return Math.max(value, 0.0d);
    }
}
