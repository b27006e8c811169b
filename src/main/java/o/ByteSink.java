/*
 * Declares a sink for slices of a byte array that can also return bytes.
 */
package o;

public interface ByteSink {
    void write(byte[] data, int offset, int length);

    byte[] getBytes();
}
