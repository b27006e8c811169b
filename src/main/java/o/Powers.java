/*
 * Rounds an int up to a power of two: 5 gives 8, 8 stays 8.
 */
package o;

public final class Powers {

    public static int nextPowerOfTwo(int size) {
        return 1 << (32 - Integer.numberOfLeadingZeros(size - 1));
    }
}
