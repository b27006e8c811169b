/*
 * Produces a BigInteger's bytes at its bit length rounded up to whole bytes, dropping the extra
 * leading byte toByteArray adds when the top bit fills a byte.
 */
package o;

import java.math.BigInteger;

public class BigIntegerBytes {
    // Returns the value's bytes without the leading sign byte that toByteArray adds for whole-byte lengths
    public static byte[] toPaddedBytes(BigInteger bigInteger) {
        // Rounds the bit length up to a multiple of 8; for example, 9 bits gives 16.
        int bitLength = ((bigInteger.bitLength() + 7) >> 3) << 3;
        byte[] byteArray = bigInteger.toByteArray();
        if (bigInteger.bitLength() % 8 == 0 || (bigInteger.bitLength() / 8) + 1 != bitLength / 8) {
            int offset = 0;
            int length = byteArray.length;
            // For example, 255 has 8 bits and toByteArray gives 00 FF, so the 00 is skipped and
            // one byte is returned.
            if (bigInteger.bitLength() % 8 == 0) {
                length--;
                offset = 1;
            }
            byte[] padded = new byte[bitLength / 8];
            System.arraycopy(byteArray, offset, padded, padded.length - length, length);
            return padded;
        }
        return byteArray;
    }
}
