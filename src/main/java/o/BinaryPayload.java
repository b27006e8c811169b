/*
 * Keeps a byte array copied both on construction and on each read, so no caller shares the
 * internal array.
 */
package o;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;
import org.bouncycastle.util.Arrays;

public class BinaryPayload extends SPHINCSKeyParameters {
    private final byte[] data;

    public BinaryPayload(byte[] message, String messageType) {
        super(false, messageType);
        this.data = Arrays.clone(message);
    }

    public byte[] getData() {
        return Arrays.clone(this.data);
    }
}
