/*
 * Holds a byte array as algorithm parameters and clones it on the way in and on each read, so
 * callers never share the stored array.
 */
package o;

import java.security.spec.AlgorithmParameterSpec;
import org.bouncycastle.util.Arrays;

public class ByteArrayParameterSpec
        implements AlgorithmParameterSpec
{
    private byte[] bytes;

    public ByteArrayParameterSpec(byte[] bytes)
    {
        this.bytes = Arrays.clone(bytes);
    }

    public byte[] getBytes()
    {
        return Arrays.clone(this.bytes);
    }
}
