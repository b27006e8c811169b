/*
 * Modular arithmetic on values below PRIME, each held as seven 32-bit words with the lowest word
 * first. Products and squares go into 14-word buffers from Nat224.createExt, and reduce folds them
 * back to seven words. reduce32 folds in a single extra word. Additions and subtractions correct
 * the result with one subtraction or addition of PRIME through decrement and increment. In terms
 * of results, multiply gives an inverse, multiplyAdjust a difference, mulPrimeIfNonZero a
 * negation, reduceIfNeeded x plus one and reduceOnce twice x.
 */
package o;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Pack;

public class P224Field {
    static final int[] PRIME = new int[]{1, 0, 0, -1, -1, -1, -1};
    private static final int[] REDUCE_HIGH = new int[]{1, 0, 0, -2, -1, -1, 0, 2, 0, 0, -2, -1, -1, -1};
    private static final int[] REDUCE_LOW = new int[]{-1, -1, -1, 1, 0, 0, -1, -3, -1, -1, 1};

    // Subtracts PRIME in place, modulo 2^224.
    private static void decrement(int[] z) {
        // Subtracts 1 from word 0. A borrow passes through words 1 and 2 only when one arises.
        // Word 3 then gains 1 plus any pending borrow, and a carry out of word 3 continues from
        // word 4 through Nat.incAt.
        long c = (((long) z[0]) & 4294967295L) - 1;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0) {
            c += ((long) z[1]) & 4294967295L;
            z[1] = (int) c;
            c >>= 32;
            c += ((long) z[2]) & 4294967295L;
            z[2] = (int) c;
            c >>= 32;
        }
        c += (((long) z[3]) & 4294967295L) + 1;
        z[3] = (int) c;
        if ((c >> 32) != 0) {
            Nat.incAt(7, z, 4);
        }
    }

    public static void randomize(SecureRandom random, int[] z) {
        byte[] bytes = new byte[28];
        do {
            // Rejection sampling: 28 random bytes become seven words, and the draw repeats while
            // lessThan reports the value is not below PRIME.
            random.nextBytes(bytes);
            Pack.littleEndianToInt(bytes, 0, z, 0, 7);
        } while (Nat.lessThan(7, z, PRIME) == 0);
    }

    public static void randomNonZero(SecureRandom random, int[] z) {
        do {
            randomize(random, z);
        } while (zeroMask(z) != 0);
    }

    public static void reduceIfNeeded(int[] x, int[] z) {
        if (Nat.inc(7, x, z) == 0) {
            // PRIME's top word is all ones, so any value whose top word differs is already below
            // PRIME and the full comparison is skipped.
            if (z[6] != -1 || !Nat224.gte(z, PRIME)) {
                return;
            }
        }
        decrement(z);
    }

    public static void reduceOnce(int[] x, int[] z) {
        if (Nat.shiftUpBit(7, x, 0, z) == 0) {
            if (z[6] != -1 || !Nat224.gte(z, PRIME)) {
                return;
            }
        }
        decrement(z);
    }

    // Returns -1 when all seven words are zero, otherwise 0.
    public static int zeroMask(int[] x) {
        int i;
        int bits = 0;
        for (i = 0; i < 7; i++) {
            bits |= x[i];
        }
        // Putting bit 0 back after the unsigned shift keeps any nonzero value positive and below
        // 2^31. Subtracting 1 and shifting then gives 0, while zero becomes -1.
        return ((bits >>> 1) | (bits & 1)) - 1 >> 31;
    }

    public static void add(int[] x, int[] y, int[] z) {
        // With x and y below PRIME the sum is below twice PRIME. One subtraction, on a carry out
        // or on reaching PRIME, brings it back into range.
        if (Nat224.add(x, y, z) == 0) {
            if (z[6] != -1 || !Nat224.gte(z, PRIME)) {
                return;
            }
        }
        decrement(z);
    }

    public static void square(int[] x, int[] z) {
        int[] ext = Nat224.createExt();
        Nat224.square(x, ext);
        reduce(ext, z);
    }

    /**
     * Squares at least once, even when n is 0 or less; with n of 3 the steps leave x^2, x^4 and
     * then x^8 in z.
     */
    public static void squareTimes(int[] x, int n, int[] z) {
        int[] ext = Nat224.createExt();
        Nat224.square(x, ext);
        while (true) {
            reduce(ext, z);
            n--;
            if (n > 0) {
                Nat224.square(z, ext);
            } else {
                return;
            }
        }
    }

    /**
     * Folds in the word x with the same word pattern as decrement, scaled by x: x leaves word 0
     * and joins word 3. When x is 0, the code goes straight to the final range check.
     */
    public static void reduce32(int x, int[] z) {
        long c;
        if (x != 0) {
            long xx = ((long) x) & 4294967295L;
            c = (((long) z[0]) & 4294967295L) - xx;
            z[0] = (int) c;
            c >>= 32;
            if (c != 0) {
                c += ((long) z[1]) & 4294967295L;
                z[1] = (int) c;
                c >>= 32;
                c += ((long) z[2]) & 4294967295L;
                z[2] = (int) c;
                c >>= 32;
            }
            c += (((long) z[3]) & 4294967295L) + xx;
            z[3] = (int) c;
            c >>= 32;
        } else {
            c = 0;
        }
        if ((c != 0 && Nat.incAt(7, z, 4) != 0)
                || (z[6] == -1 && Nat224.gte(z, PRIME))) {
            decrement(z);
        }
    }

    public static void multiply(int[] x, int[] z) {
        // PRIME is odd, its low word being 1, which the odd-modulus inverse routine requires.
        Mod.checkedModOddInverse(PRIME, x, z);
    }

    public static int[] fromBigInteger(BigInteger bigInteger) {
        int[] result = Nat224.fromBigInteger(bigInteger);
        // PRIME's top word is all ones, so any seven-word value is below twice PRIME. One
        // subtraction is therefore enough here.
        if (result[6] == -1) {
            int[] prime = PRIME;
            if (Nat224.gte(result, prime)) {
                Nat224.subFrom(prime, result);
            }
        }
        return result;
    }

    public static void multiplyMod(int[] x, int[] y, int[] z) {
        int[] ext = Nat224.createExt();
        Nat224.mul(x, y, ext);
        reduce(ext, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        // If adding the product into the buffer carries out, or the buffer reaches REDUCE_HIGH
        // (checked only when its top word is all ones), REDUCE_LOW is added to the low words and
        // any carry is moved upward.
        if (Nat224.mulAddTo(x, y, zz) != 0
                || (zz[13] == -1 && Nat.gte(14, zz, REDUCE_HIGH))) {
            int[] reduceLow = REDUCE_LOW;
            if (Nat.addTo(reduceLow.length, reduceLow, zz) != 0) {
                Nat.incAt(14, zz, reduceLow.length);
            }
        }
    }

    // Reduces a 14-word value modulo PRIME into 7 words.
    public static void reduce(int[] xx, int[] z) {
        long xx10 = ((long) xx[10]) & 4294967295L;
        long xx11 = ((long) xx[11]) & 4294967295L;
        long xx12 = ((long) xx[12]) & 4294967295L;
        long xx13 = ((long) xx[13]) & 4294967295L;
        // t0, t1 and t2 are each a sum of two high words. They are subtracted at words 0 to 2 and
        // added at words 3 to 5. The -1 in t0 is cancelled by the +1 in carry below, because carry
        // comes off word 0 and goes onto word 3.
        long t0 = ((((long) xx[7]) & 4294967295L) + xx11) - 1;
        long t1 = (((long) xx[8]) & 4294967295L) + xx12;
        long t2 = (((long) xx[9]) & 4294967295L) + xx13;
        // Signed 64-bit accumulators carry borrows as negative values through the arithmetic shift
        // by 32. Words 0 and 3 are held back until the carry out of word 6 is known.
        long cc0 = (((long) xx[0]) & 4294967295L) - t0;
        long cc = (cc0 >> 32) + ((((long) xx[1]) & 4294967295L) - t1);
        int z1 = (int) cc;
        z[1] = z1;
        cc = (cc >> 32) + ((((long) xx[2]) & 4294967295L) - t2);
        int z2 = (int) cc;
        z[2] = z2;
        long cc3 = (cc >> 32) + (((((long) xx[3]) & 4294967295L) + t0) - xx10);
        cc = (cc3 >> 32) + (((((long) xx[4]) & 4294967295L) + t1) - xx11);
        z[4] = (int) cc;
        cc = (cc >> 32) + (((((long) xx[5]) & 4294967295L) + t2) - xx12);
        z[5] = (int) cc;
        cc = (cc >> 32) + (((((long) xx[6]) & 4294967295L) + xx10) - xx13);
        z[6] = (int) cc;
        long carry = (cc >> 32) + 1;
        long z3 = (cc3 & 4294967295L) + carry;
        cc = (cc0 & 4294967295L) - carry;
        z[0] = (int) cc;
        cc >>= 32;
        if (cc != 0) {
            cc += ((long) z1) & 4294967295L;
            z[1] = (int) cc;
            cc = (cc >> 32) + (((long) z2) & 4294967295L);
            z[2] = (int) cc;
            z3 += cc >> 32;
        }
        z[3] = (int) z3;
        if (((z3 >> 32) != 0 && Nat.incAt(7, z, 4) != 0)
                || (z[6] == -1 && Nat224.gte(z, PRIME))) {
            decrement(z);
        }
    }

    public static void mulPrimeIfNonZero(int[] x, int[] z) {
        // A zero input gives PRIME minus PRIME, so the result is 0; a nonzero input below PRIME
        // gives PRIME minus x.
        if (zeroMask(x) == 0) {
            Nat224.sub(PRIME, x, z);
        } else {
            int[] prime = PRIME;
            Nat224.sub(prime, prime, z);
        }
    }

    public static void multiplyAdjust(int[] x, int[] y, int[] z) {
        // A borrow means x was below y, and adding PRIME back modulo 2^224 gives the field
        // difference; for x 0 and y 1, z becomes PRIME minus 1.
        if (Nat224.sub(x, y, z) != 0) {
            increment(z);
        }
    }

    // Adds PRIME in place, modulo 2^224.
    private static void increment(int[] z) {
        // Mirror of decrement: word 0 gains 1, a carry passes through words 1 and 2 only when one
        // arises, word 3 loses 1, and a borrow continues from word 4 through Nat.decAt.
        long c = (((long) z[0]) & 4294967295L) + 1;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0) {
            c += ((long) z[1]) & 4294967295L;
            z[1] = (int) c;
            c >>= 32;
            c += ((long) z[2]) & 4294967295L;
            z[2] = (int) c;
            c >>= 32;
        }
        c += (((long) z[3]) & 4294967295L) - 1;
        z[3] = (int) c;
        if ((c >> 32) != 0) {
            Nat.decAt(7, z, 4);
        }
    }
}
