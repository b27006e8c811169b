/*
 * Thin static wrappers over Integer's boxing and bit-counting helpers.
 */
package o;

public class BitUtils {
    public static Integer box(int aArg) {
        return Integer.valueOf(aArg);
    }

    public static int rotateLeft(int i, int i2) {
        return Integer.rotateLeft(i, i2);
    }

    public static int trailingZeroCount(int i) {
        return Integer.numberOfTrailingZeros(i);
    }

    public static int leadingZeroCount(int i) {
        return Integer.numberOfLeadingZeros(i);
    }

    /**
     * Example: 5 gives 32 - nlz(4) = 32 - 29 = 3; 1 gives 0; 0 wraps to -1 and gives 32.
     */
    public static int ceilLog2(int i) {
        return 32 - Integer.numberOfLeadingZeros(i - 1);
    }
}
