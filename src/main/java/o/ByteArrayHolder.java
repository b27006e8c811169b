package o;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.util.Arrays;

/*
 * Keeps its own copy of the given bytes and hands out copies, so the stored array is never shared.
 */
public class ByteArrayHolder extends AsymmetricKeyParameter {
    final byte[] data;

    public ByteArrayHolder(byte[] data) {
        super(false);
        this.data = Arrays.clone(data);
    }

    public byte[] getData() {
        return Arrays.clone(this.data);
    }
}
