/*
 * Moves ints into and out of byte arrays in little-endian order, lowest byte first, either as
 * whole four-byte values or as a chosen count of low-order bytes.
 */
package o;

public final class ByteArrayUtil {
    /**
     * Writes the low length bytes of value; with value 0x0102 and length 2, buffer[offset] becomes
     * 0x02 and buffer[offset+1] becomes 0x01, and any higher bits are dropped.
     */
    public static void writeLittleEndian(int value, byte[] buffer, int offset, int length) {
        for (int index = length - 1; index >= 0; --index) {
            buffer[offset + index] = (byte) (value >>> index * 8);
        }

    }

    public static int readInt(byte[] buffer, int offset) {
        byte b0 = buffer[offset];
        byte b1 = buffer[offset + 1];
        byte b2 = buffer[offset + 2];
        // Each byte is masked with 255 to stop sign extension; the bytes 0x01, 0x00, 0x00, 0x80
        // give 0x80000001.
        return (buffer[offset + 3] & 255) << 24 | (b0 & 255 | (b1 & 255) << 8 | (b2 & 255) << 16);
    }

    public static void writeInt(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 3] = (byte) (value >>> 24);
    }

    public static byte[] toBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static int readInt(byte[] buffer) {
        byte b0 = buffer[0];
        byte b1 = buffer[1];
        byte b2 = buffer[2];
        return (buffer[3] & 255) << 24 | (b0 & 255 | (b1 & 255) << 8 | (b2 & 255) << 16);
    }

    /**
     * Reverses writeLittleEndian; a length below 4 always gives a non-negative result, and with
     * length 4 the top byte sets the sign.
     */
    public static int readLittleEndian(byte[] buffer, int offset, int length) {
        int result = 0;

        for (int index = length - 1; index >= 0; --index) {
            result |= (buffer[offset + index] & 255) << index * 8;
        }

        return result;
    }
}
