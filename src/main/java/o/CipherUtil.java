/*
 * Holds static helpers for the cipher: an S-box round function over the shared key schedule and an
 * in-place array reversal.
 */
package o;

public class CipherUtil {
    public static final Object LOCK = new Object();
    public static int first = 0;
    public static int second = 0;
    public static int third = 0;

    // Round function: one S-box lookup per byte of the input.
    public static int substitute(int i) {
        CipherKeySchedule schedule = CipherKeySchedule.shared;
        // Takes bytes from most to least significant: ((S0 + S1) XOR S2) + S3, with int overflow
        // wrapping.
        return ((schedule.sBoxes[0][i >>> 24] + schedule.sBoxes[1][(i >>> 16) & 255]) ^ schedule.sBoxes[2][(i >>> 8) & 255]) + schedule.sBoxes[3][i & 255];
    }

    public static void reverse(int[] values) {
        // Swaps ends toward the middle; an odd length leaves the middle element in place.
        for (int i = 0; i < values.length / 2; i++) {
            int temp = values[i];
            values[i] = values[(values.length - i) - 1];
            values[(values.length - i) - 1] = temp;
        }
    }
}
