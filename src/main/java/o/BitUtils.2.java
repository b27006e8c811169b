package o;

public final class BitUtils {
    /**
     * Smallest k with 2^k >= i, e.g. 5 gives 3, 8 gives 3.
     */
    public static int ceilLog2(int i) {
        return 32 - Integer.numberOfLeadingZeros(i - 1);
    }
}
