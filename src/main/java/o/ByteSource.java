/*
 * Exposes a value's encoded bytes together with its algorithm name.
 */
package o;

public interface ByteSource {
    byte[] getEncoded();

    String getAlgorithm();
}
