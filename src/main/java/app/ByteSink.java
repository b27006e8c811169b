package app;

/**
 * The type ByteEncoder names; it holds only what that caller calls.
 */
public interface ByteSink {
    void writeByte(byte value);

    void writeBytes(byte[] bytes, int offset, int length);
}
