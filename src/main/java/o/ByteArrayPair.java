/*
 * Holds two byte arrays given at construction and returns the same references from its accessors.
 */
package o;

final class ByteArrayPair {
    private final byte[] first;
    private final byte[] second;

    ByteArrayPair(byte[] bArr, byte[] bArr2) {
        this.first = bArr;
        this.second = bArr2;
    }

    public byte[] first() {
        return this.first;
    }

    public byte[] second() {
        return this.second;
    }
}
