package o;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Wraps a byte array for use as algorithm parameters.
 */
public class ByteArrayParameterSpec
        implements AlgorithmParameterSpec
{
    private byte[] bytes;

    public byte[] getBytes()
    {
        return ByteArrays.copyOf(this.bytes);
    }
}
