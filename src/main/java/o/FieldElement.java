/*
 * Static helpers for numbers held as nine 64-bit words with the least significant word at index 0,
 * as toBigInteger shows. create returns one such value and createWide an 18-word array of twice
 * that width.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.util.Pack;

public abstract class FieldElement {
    public static boolean isOne(long[] x) {
        // A value is one only when word 0 equals 1 and words 1 through 8 are all zero.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 9; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean areEqual(long[] x, long[] y) {
        // Compares from the top word down and returns false at the first mismatch.
        for (int i = 8; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static long[] create() {
        return new long[9];
    }

    public static long[] createWide() {
        return new long[18];
    }

    public static void copyOffset(long[] x, int xOff, long[] z, int zOff) {
        // Copies exactly nine words, so both offsets must leave nine slots or an
        // ArrayIndexOutOfBoundsException follows.
        z[zOff + 0] = x[xOff + 0];
        z[zOff + 1] = x[xOff + 1];
        z[zOff + 2] = x[xOff + 2];
        z[zOff + 3] = x[xOff + 3];
        z[zOff + 4] = x[xOff + 4];
        z[zOff + 5] = x[xOff + 5];
        z[zOff + 6] = x[xOff + 6];
        z[zOff + 7] = x[xOff + 7];
        z[zOff + 8] = x[xOff + 8];
    }

    public static void copy(long[] x, long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
        z[7] = x[7];
        z[8] = x[8];
    }

    public static boolean isZero(long[] x) {
        for (int i = 0; i < 9; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x) {
        byte[] bs = new byte[72];
        // Words are written big-endian, most significant word first
        for (int i = 0; i < 9; i++) {
            long word = x[i];
            if (word != 0) {
                // The shift binds after the subtraction, so word i lands at byte (8 - i) * 8: word
                // 0 fills bytes 64 to 71, the least significant end, and word 8 fills bytes 0 to
                // 7. Zero words are skipped because the array starts zeroed.
                Pack.longToBigEndian(word, bs, 8 - i << 3);
            }
        }
        // Signum 1 makes the 72 bytes read as a non-negative magnitude even when the top bit is
        // set.
        return new BigInteger(1, bs);
    }
}
