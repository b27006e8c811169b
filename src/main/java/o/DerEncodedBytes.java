/*
 * An OCTET STRING object that keeps its content bytes and writes them with a primitive encoding.
 * The first constructor fills the content with the DER encoding of another encodable object, and
 * that step can throw IOException. Both conversion methods return this unchanged.
 */
package o;

import java.io.IOException;

public class DerEncodedBytes extends OctetStringObject {
    public DerEncodedBytes(EncodableObject encodable) throws IOException {
        super(encodable.toPrimitive().getEncoded("DER"));
    }

    public DerEncodedBytes(byte[] array) {
        super(array);
    }

    @Override
    boolean isConstructed() {
        // Returning false marks the encoding as primitive, so the content bytes are written
        // directly rather than as nested parts.
        return false;
    }

    @Override
    int getEncodedLength(final boolean b) {
        return EncodingOutputStream.lengthOfEncoding(b, this.octets.length);
    }

    // 4 is the tag number of an OCTET STRING.
    @Override
    void encode(final EncodingOutputStream out, final boolean b) throws IOException {
        out.writeEncoding(b, 4, this.octets);
    }

    @Override
    PrimitiveObject toDerPrimitive() {
        return this;
    }

    @Override
    PrimitiveObject toDefiniteLengthPrimitive() {
        return this;
    }

    static void encodeBody(EncodingOutputStream out, final boolean b, final byte[] array, final int n, final int n2) throws IOException {
        out.writeEncodingPart(b, 4, array, n, n2);
    }

    static int encodedLength(final boolean b, final int n) {
        return EncodingOutputStream.lengthOfEncoding(b, n);
    }
}
