/*
 * Bouncy Castle public key parameter, since super(false) marks it non-private, holding its own
 * 32-byte copy of the input. copyTo and toByteArray hand out copies, never the stored array.
 */
package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

public final class Key32
extends AsymmetricKeyParameter {
    private final byte[] key;

    private static byte[] checkKeyLength(byte[] byArray) {
        if (byArray.length == 32) return byArray;
        throw new IllegalArgumentException("'buf' must have length 32");
    }

    public Key32(byte[] byArray) {
        this(Key32.checkKeyLength(byArray), 0);
    }

    public Key32(byte[] byArray, int n) {
        super(false);
        this.key = new byte[32];
        // Throws IndexOutOfBoundsException unless at least 32 bytes follow offset n.
        System.arraycopy(byArray, n, this.key, 0, 32);
    }

    public void copyTo(byte[] byArray, int n) {
        System.arraycopy(this.key, 0, byArray, n, 32);
    }

    public byte[] toByteArray() {
        return Arrays.clone(this.key);
    }
}
