package o;

/*
 * Keeps its own copy of the given bytes and hands out copies, so the stored array is never shared.
 */
public class ByteArrayHolder extends ByteContainer {
    final byte[] data;

    public ByteArrayHolder(byte[] data) {
        super(false);
        this.data = ByteArrays.copy(data);
    }

    public byte[] getData() {
        return ByteArrays.copy(this.data);
    }
}
