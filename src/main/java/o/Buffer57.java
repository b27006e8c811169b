/*
 * Wraps a fixed 57-byte value as a Bouncy Castle key parameter marked not private. Bytes are
 * copied in on construction and copied out by both accessors, so callers never hold the internal
 * array.
 */
package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class Buffer57 extends AsymmetricKeyParameter {
    private final byte[] data = new byte[57];

    public Buffer57(byte[] buf) {
        this(validate(buf), 0);
    }

    /**
     * Checks no length here; arraycopy throws IndexOutOfBoundsException if fewer than 57 bytes
     * follow off.
     */
    public Buffer57(byte[] buf, int off) {
        super(false);
        System.arraycopy(buf, off, this.data, 0, 57);
    }

    private static byte[] validate(byte[] buf) {
        if (buf.length != 57) {
            throw new IllegalArgumentException("'buf' must have length 57");
        }
        return buf;
    }

    public void copyTo(byte[] buf, int off) {
        System.arraycopy(this.data, 0, buf, off, 57);
    }

    public byte[] toByteArray() {
        return Arrays.clone(this.data);
    }
}
