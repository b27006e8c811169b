/*
 * Fixed-size arithmetic on 283-bit binary-field elements stored low word first in five longs, with
 * the top word keeping 27 bits. Addition is XOR. Multiplication repacks both operands into 57-bit
 * limbs and forms 13 carry-less word products. It combines them into an unreduced product and
 * folds that back with reduce. Squaring spreads bits apart with expand and then reduces; invert,
 * power and squareTimes are chains of these calls. Wide 9- or 10-word arrays hold unreduced values
 * and must be reduced before they are used as elements.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat320;

// Arithmetic in GF(2^283); a field element is held in five 64-bit words.
public class Gf2Field283
{
    /**
     * Fixed field element; only xorSpreadMultiply reads it.
     */
    private static final long[] constant;

    static {
        constant = new long[] { 878416384462358536L, 3513665537849438403L, -9076969306111048948L,
                        585610922974906400L, 34087042 };
    }

    public static void invert(long[] x, long[] z)
    {
        // Zero has no inverse, so it is rejected before any work.
        if (Nat320.isZero64(x))
        {
            throw new IllegalStateException();
        }
        long[] tt0 = Nat320.create64();
        long[] tt1 = Nat320.create64();
        // Chain of repeated squarings and multiplications by earlier results.
        squareAndReduce(x, tt0);
        multiply(tt0, x, tt0);
        squareTimes(tt0, 2, tt1);
        multiply(tt1, tt0, tt1);
        squareTimes(tt1, 4, tt0);
        multiply(tt0, tt1, tt0);
        squareTimes(tt0, 8, tt1);
        multiply(tt1, tt0, tt1);
        squareAndReduce(tt1, tt1);
        multiply(tt1, x, tt1);
        squareTimes(tt1, 17, tt0);
        multiply(tt0, tt1, tt0);
        squareAndReduce(tt0, tt0);
        multiply(tt0, x, tt0);
        squareTimes(tt0, 35, tt1);
        multiply(tt1, tt0, tt1);
        squareTimes(tt1, 70, tt0);
        multiply(tt0, tt1, tt0);
        squareAndReduce(tt0, tt0);
        multiply(tt0, x, tt0);
        squareTimes(tt0, 141, tt1);
        multiply(tt1, tt0, tt1);
        squareAndReduce(tt1, z);
    }

    /**
     * Adds two 9-word unreduced values word by word; z may alias x or y because each word is read
     * before it is written.
     */
    public static void addWide(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
        z[8] = x[8] ^ y[8];
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        // Nat rejects negative values and values wider than 283 bits with
        // IllegalArgumentException.
        return Nat.fromBigInteger64(283, x);
    }

    public static void reduce(long[] xx, long[] z)
    {
        long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3], x4 = xx[4], x5 = xx[5], x6 = xx[6], x7 = xx[7],
                        x8 = xx[8];

        // Bit 283 sits at bit 27 of word 4, and every bit at 283 or above folds back down as
        // copies shifted by 0, 5, 7 and 12. The part of word 8 that lands in word 4 is folded
        // first, so the overflow t taken next includes it.
        x4 ^= (x8 >>> 27) ^ (x8 >>> 22) ^ (x8 >>> 20) ^ (x8 >>> 15);
        // t holds the bits of word 4 from position 283 upward, which fold into word 0.
        long t = x4 >>> 27;
        x0 ^= (x5 << 37) ^ (x5 << 42) ^ (x5 << 44) ^ (x5 << 49);
        x0 ^= t ^ (t << 5) ^ (t << 7) ^ (t << 12);
        x1 ^= (x6 << 37) ^ (x6 << 42) ^ (x6 << 44) ^ (x6 << 49);
        x1 ^= (x5 >>> 27) ^ (x5 >>> 22) ^ (x5 >>> 20) ^ (x5 >>> 15);
        x2 ^= (x7 << 37) ^ (x7 << 42) ^ (x7 << 44) ^ (x7 << 49);
        x2 ^= (x6 >>> 27) ^ (x6 >>> 22) ^ (x6 >>> 20) ^ (x6 >>> 15);
        x3 ^= (x8 << 37) ^ (x8 << 42) ^ (x8 << 44) ^ (x8 << 49);
        x3 ^= (x7 >>> 27) ^ (x7 >>> 22) ^ (x7 >>> 20) ^ (x7 >>> 15);
        // Keeps the 27 valid bits of the top word, dropping the ones already folded down.
        x4 = x4 & 0x07FFFFFF;

        z[0] = x0;
        z[1] = x1;
        z[2] = x2;
        z[3] = x3;
        z[4] = x4;
    }

    public static void addOne(long[] x, long[] z)
    {
        // Adding one flips only bit 0.
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
    }

    public static void add(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
    }

    public static int trace(long[] x)
    {
        // The trace comes out as the XOR of bits 0 and 271 of the element.
        return (int)(x[0] ^ (x[4] >>> 15)) & 1;
    }

    /**
     * table needs at least 8 entries and table[0] must already be zero, because zero digits read
     * it but it is never written here; y must fit in 57 bits.
     */
    protected static void multiplyWordInto(long[] table, long x, long y, long[] zz, int zzOff)
    {
        // Fills table[d] with the carry-less product of y and each 3-bit digit d.
        table[1] = y;
        table[2] = y << 1;
        table[3] = table[2] ^ y;
        table[4] = table[2] << 1;
        table[5] = table[4] ^ y;
        table[6] = table[3] << 1;
        table[7] = table[6] ^ y;

        int i = (int)x;
        // Bits 0 to 2 of x start the sum. The loop then takes 9-bit groups at k = 48, 39, 30, 21,
        // 12 and 3, so all 57 bits of x are covered.
        long w = table[i & 7];

        long u = 0;
        int k = 48;
        do
        {
            i = (int)(x >>> k);
            long v0 = table[i & 7];
            long v1 = v0 ^ (table[(i >>> 3) & 7] << 3);
            long v2 = table[(i >>> 6) & 7] << 6;
            v0 = v1 ^ v2;
            w ^= v0 << k;
            // u gathers the bits shifted out above bit 63; >>> -k shifts by 64 - k because Java
            // masks shift counts to six bits.
            u ^= v0 >>> -k;
        }
        while ((k -= 9) > 0);
        // A group whose top bit (k + 8) is set adds y << 8, which loses bit 56 of y at position
        // 64. The mask picks bit k + 8 of each group, and >>> 8 restores the lost bit at position
        // k of u, that is position 64 + k of the product.
        u ^= ((x & 0x0100804020100800L) & ((y << 7) >> 63)) >>> 8;

        // Splits the product at bit 57, the same spacing as the limbs that multiplyWide combines.
        zz[zzOff] = w & 0x01FFFFFFFFFFFFFFL;
        zz[zzOff + 1] = (w >>> 57) ^ (u << 7);
    }

    /**
     * Cuts an element into limbs starting at bits 0, 57, 114, 171 and 228. The first four keep 57
     * bits and the last gets the remaining 55, so each one fits multiplyWordInto.
     */
    protected static void repack(long[] xx, long[] zz)
    {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];

        zz[0] = x0 & 0x01FFFFFFFFFFFFFFL;
        zz[1] = (x0 >>> 57 ^ x1 << 7) & 0x01FFFFFFFFFFFFFFL;
        zz[2] = (x1 >>> 50 ^ x2 << 14) & 0x01FFFFFFFFFFFFFFL;
        zz[3] = (x2 >>> 43 ^ x3 << 21) & 0x01FFFFFFFFFFFFFFL;
        zz[4] = (x3 >>> 36 ^ x4 << 28);
    }

    protected static void multiplyWide(long[] x, long[] y, long[] zz)
    {
        long[] aa = new long[5];
        long[] bb = new long[5];

        repack(x, aa);
        repack(y, bb);

        // Holds 13 two-word products: u[0..9] are the single-limb products, u[10..17] the products
        // of pairwise limb sums, and u[18..25] those of three- and four-limb sums, in place of the
        // 25 limb products a direct method needs.
        long[] u = new long[26];
        // zz serves as the lookup table here, so it must start zeroed; it is overwritten with the
        // result only after all 13 products are done.
        multiplyWordInto(zz, aa[0], bb[0], u, 0);
        multiplyWordInto(zz, aa[1], bb[1], u, 2);
        multiplyWordInto(zz, aa[2], bb[2], u, 4);
        multiplyWordInto(zz, aa[3], bb[3], u, 6);
        multiplyWordInto(zz, aa[4], bb[4], u, 8);

        long a0 = aa[0] ^ aa[1];
        long b0 = bb[0] ^ bb[1];
        long a1 = aa[0] ^ aa[2];
        long b1 = bb[0] ^ bb[2];
        long a2 = aa[2] ^ aa[4];
        long b2 = bb[2] ^ bb[4];
        long a3 = aa[3] ^ aa[4];
        long b3 = bb[3] ^ bb[4];

        multiplyWordInto(zz, a1 ^ aa[3], b1 ^ bb[3], u, 18);
        multiplyWordInto(zz, a2 ^ aa[1], b2 ^ bb[1], u, 20);

        long a4 = a0 ^ a3;
        long b4 = b0 ^ b3;
        multiplyWordInto(zz, a4, b4, u, 22);
        multiplyWordInto(zz, a4 ^ aa[2], b4 ^ bb[2], u, 24);

        multiplyWordInto(zz, a0, b0, u, 10);
        multiplyWordInto(zz, a1, b1, u, 12);
        multiplyWordInto(zz, a2, b2, u, 14);
        multiplyWordInto(zz, a3, b3, u, 16);

        // Combines the products into 10 words that are still spaced 57 bits per limb; shiftBits
        // then packs them into 64-bit words.
        zz[0] = u[0];
        zz[9] = u[9];

        long t1 = u[0] ^ u[1];
        long t2 = t1 ^ u[2];
        long r1 = zz[1] = t2 ^ u[10];
        long t3 = u[3] ^ u[4];
        long r2 = zz[2] = t2 ^ t3 ^ u[11] ^ u[12];
        long t4 = u[5] ^ u[6];
        long t5 = t1 ^ t3 ^ t4 ^ u[8];
        long t6 = u[13] ^ u[14];
        zz[3] = t5 ^ t6 ^ u[18] ^ u[22] ^ u[24];
        long t7 = u[7] ^ u[8] ^ u[9];
        long r8 = zz[8] = t7 ^ u[17];
        long r7 = zz[7] = t7 ^ t4 ^ u[15] ^ u[16];
        long t8 = u[19] ^ u[20] ^ u[25] ^ u[24];
        zz[4] = t8 ^ u[18] ^ u[23] ^ r1 ^ r7;
        zz[5] = r2 ^ r8 ^ t8 ^ u[21] ^ u[22];
        zz[6] = t5 ^ u[0] ^ u[9] ^ t6 ^ u[21] ^ u[23] ^ u[25];

        shiftBits(zz);
    }

    /**
     * Adds the unreduced 9-word square of xx into the accumulator zz.
     */
    public static void addExpanded(long[] xx, long[] zz)
    {
        long[] tt = Nat.create64(9);
        expand(xx, tt);
        addWide(zz, tt, zz);
    }

    public static void xorSpreadMultiply(long[] x, long[] z)
    {
        long[] tt = Nat320.create64();

        // unshuffle moves the even-indexed bits to the low 32 bits and the odd-indexed bits to the
        // high 32 bits.
        long u0 = Interleave.unshuffle(x[0]);
        long u1 = Interleave.unshuffle(x[1]);
        // tt packs the odd-indexed bits of x, two source words per word, to be multiplied by the
        // constant.
        tt[0] = (u0 >>> 32) | (u1 & ~0xFFFFFFFFL);

        long u2 = Interleave.unshuffle(x[2]);
        long u3 = Interleave.unshuffle(x[3]);
        tt[1] = (u2 >>> 32) | (u3 & ~0xFFFFFFFFL);

        long u4 = Interleave.unshuffle(x[4]);
        tt[2] = u4 >>> 32;

        multiply(tt, constant, z);
        // XORs the even-indexed bits, packed the same way, into the product.
        z[0] ^= (u0 & 0xFFFFFFFFL) | (u1 << 32);
        z[1] ^= (u2 & 0xFFFFFFFFL) | (u3 << 32);
        z[2] ^= u4 & 0xFFFFFFFFL;
    }

    /**
     * Squares x: expand yields the 9-word unreduced square and reduce folds it back.
     */
    public static void squareAndReduce(long[] x, long[] z)
    {
        long[] tt = Nat.create64(9);
        expand(x, tt);
        reduce(tt, z);
    }

    /**
     * The parameter names run backwards: z is the source and x the destination, so the effect is x
     * ^= z.
     */
    private static void xorInto(long[] z, long[] x)
    {
        x[0] ^= z[0];
        x[1] ^= z[1];
        x[2] ^= z[2];
        x[3] ^= z[3];
        x[4] ^= z[4];
    }

    /**
     * Input words are limbs starting at bit 57i. Each step lays the low bits of limb i+1 over the
     * top of limb i, producing ten packed 64-bit words.
     */
    protected static void shiftBits(long[] z)
    {
        long u00 = z[0];
        long u01 = z[1];
        long u02 = z[2];
        long u03 = z[3];
        long u04 = z[4];
        long u05 = z[5];
        long u06 = z[6];
        long u07 = z[7];
        long u08 = z[8];
        long u09 = z[9];

        u00 ^= u01 << 57;
        u01 = (u01 >>> 7) ^ (u02 << 50);
        u02 = (u02 >>> 14) ^ (u03 << 43);
        u03 = (u03 >>> 21) ^ (u04 << 36);
        u04 = (u04 >>> 28) ^ (u05 << 29);
        u05 = (u05 >>> 35) ^ (u06 << 22);
        u06 = (u06 >>> 42) ^ (u07 << 15);
        u07 = (u07 >>> 49) ^ (u08 << 8);
        u08 = (u08 >>> 56) ^ (u09 << 1);
        u09 = (u09 >>> 63);

        z[0] = u00;
        z[1] = u01;
        z[2] = u02;
        z[3] = u03;
        z[4] = u04;
        z[5] = u05;
        z[6] = u06;
        z[7] = u07;
        z[8] = u08;
        z[9] = u09;
    }

    /**
     * Leaves z = x + x^4 + x^16 + ... + x^(4^141). The loop makes 141 passes (i = 1, 3, ..., 281),
     * and each pass squares z twice and adds x. x and z must be different arrays, since each pass
     * adds x into z.
     */
    public static void power(long[] x, long[] z)
    {
        long[] tt = Nat.create64(9);

        Nat320.copy64(x, z);
        for (int i = 1; i < 283; i += 2)
        {
            expand(z, tt);
            reduce(tt, z);

            expand(z, tt);
            reduce(tt, z);

            xorInto(x, z);
        }
    }

    /**
     * z is a 9-word accumulator, and the product is added to it unreduced.
     */
    public static void multiplyAccumulate(long[] x, long[] y, long[] z)
    {
        long[] tt = Nat320.createExt64();
        multiplyWide(x, y, tt);
        addWide(z, tt, z);
    }

    /**
     * Squares x count times into z. A count of zero or less still squares once, because the first
     * reduce runs before the check.
     */
    public static void squareTimes(long[] x, int count, long[] z)
    {
        long[] tt = Nat.create64(9);
        expand(x, tt);

        for (;;)
        {
            reduce(tt, z);
            if (--count <= 0)
            {
                break;
            }
            expand(z, tt);
        }
    }

    /**
     * Spreads each bit of x to twice its position, which squares x without reduction; x[4] fits
     * the int cast because a reduced top word has only 27 bits.
     */
    protected static void expand(long[] x, long[] zz)
    {
        Interleave.expand64To128(x, 0, 4, zz, 0);
        zz[8] = Interleave.expand32to64((int)x[4]);
    }

    /**
     * z may alias x or y because the product goes to a fresh buffer first.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] tt = Nat320.createExt64();
        multiplyWide(x, y, tt);
        reduce(tt, z);
    }
}
