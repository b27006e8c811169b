/*
 * Low-level byte helpers: a bounds check that throws ArrayIndexOutOfBoundsException naming the
 * failing size, offset and count, a region comparison of two byte arrays, hexadecimal rendering of
 * a byte or an int through the HexDigits table, and byte-order reversal for short and int values.
 * The methods are independent and keep no state.
 */
package o;

public final class ByteUtils {
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative when either one is, so a single test covers
        // both. Example: size 10, offset 8 and byteCount 3 fail because only 2 bytes remain.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            StringBuilder builder = new StringBuilder();
            builder.append("size=");
            builder.append(size);
            builder.append(" offset=");
            builder.append(offset);
            builder.append(" byteCount=");
            builder.append(byteCount);
            throw new ArrayIndexOutOfBoundsException(builder.toString());
        }
    }

    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");

        // Indexes are not checked here; a region that runs past either array throws from the array
        // access, and a byteCount of 0 or less returns true.
        for (int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }

        return true;
    }

    public static final String toHexString(byte b) {
        // Masking with 15 after the shift drops sign extension, so a negative byte still maps to
        // two valid table positions.
        char[] result = new char[]{HexDigits.getDigits()[b >> 4 & 15], HexDigits.getDigits()[b & 15]};
        return new String(result);
    }

    public static final String toHexString(int i) {
        if (i == 0) {
            return "0";
        } else {
            char[] result = new char[8];
            result[0] = HexDigits.getDigits()[i >> 28 & 15];
            result[1] = HexDigits.getDigits()[i >> 24 & 15];
            result[2] = HexDigits.getDigits()[i >> 20 & 15];
            result[3] = HexDigits.getDigits()[i >> 16 & 15];
            result[4] = HexDigits.getDigits()[i >> 12 & 15];
            result[5] = HexDigits.getDigits()[i >> 8 & 15];
            result[6] = HexDigits.getDigits()[i >> 4 & 15];
            result[7] = HexDigits.getDigits()[i & 15];

            // Skip leading zero digits
            int startIndex;
            // Zero has already returned above, so only nonzero values reach this trim.
            for (startIndex = 0; startIndex < 8 && result[startIndex] == '0'; ++startIndex) {
                ;
            }

            return new String(result, startIndex, 8 - startIndex);
        }
    }

    public static final short reverseBytes(short s) {
        int i = s & '\uffff';
        // Example: 0x1234 becomes 0x3412.
        return (short) (((i & '\uff00') >>> 8) | (i & 255) << 8);
    }

    public static final int reverseBytes(int i) {
        // Each mask isolates one byte and the shift moves it to the mirrored position. Example:
        // 0x12345678 becomes 0x78563412.
        return (((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8) | ((255 & i) << 24));
    }
}
