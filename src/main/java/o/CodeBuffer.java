package o;

/**
 * Growable code buffer that MatchNode writes branch offsets into, big-endian; length is the
 * number of bytes written so far.
 */
class CodeBuffer {
    byte[] data = new byte[64];
    int length;

    CodeBuffer putShort(int value) {
        ensureCapacity(2);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    CodeBuffer putInt(int value) {
        ensureCapacity(4);
        data[length++] = (byte) (value >>> 24);
        data[length++] = (byte) (value >>> 16);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    private void ensureCapacity(int size) {
        if (length + size > data.length) {
            data = java.util.Arrays.copyOf(data, Math.max(2 * data.length, length + size));
        }
    }
}
