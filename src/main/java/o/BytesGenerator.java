/*
 * Contract for byte generators: they are configured through init, then processBytes writes length
 * bytes into out starting at outOffset.
 */
package o;

import org.bouncycastle.crypto.DataLengthException;

public interface BytesGenerator {
    void init(GeneratorParameters parameters);

    int processBytes(byte[] out, int outOffset, int length) throws DataLengthException, IllegalArgumentException;
}
