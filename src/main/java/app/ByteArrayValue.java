/*
 * Represents a primitive tagged encoding value whose content is a byte array; equality, hashing,
 * length, encoding and text all derive from those bytes alone. TYPE rebuilds one from an octet
 * string through fromBytes, which passes copy as false and so keeps the octet string's array.
 */
package app;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public abstract class ByteArrayValue extends MessageResult implements StringValue {
    static final UniversalValueType TYPE = new UniversalValueType(ByteArrayValue.class) {
        @Override
        MessageResult fromOctets(OctetStringValue octets) {
            return ByteArrayValue.fromBytes(octets.getOctets());
        }
    };
    /**
     * Content bytes, kept either as given or through ByteArrays.copyOf, depending on the
     * constructor's copy flag.
     */
    final byte[] bytes;

    static ByteArrayValue fromBytes(byte[] bytes) {
        return new SimpleByteArrayValue(bytes, false);
    }

    @Override
    final int encodedLength(boolean withTag) {
        // The length depends only on withTag and on how many content bytes there are, not on their
        // values.
        return EncodingOutputStream.lengthOfEncoding(withTag, this.bytes.length);
    }

    @Override
    final boolean isConstructed() {
        return false;
    }

    ByteArrayValue(byte[] bytes, boolean copy) {
        this.bytes = copy ? ByteArrays.copyOf(bytes) : bytes;
    }

    @Override
    final boolean contentEquals(MessageResult messageResult) {
        // Any other value type, including null, is unequal; otherwise the two byte arrays decide.
        if (!(messageResult instanceof ByteArrayValue)) {
            return false;
        }
        return ByteArrays.areEqual(this.bytes, ((ByteArrayValue) messageResult).bytes);
    }

    // Written with universal tag number 26.
    @Override
    final void encode(EncodingOutputStream out, boolean withTag) throws IOException {
        out.writeEncoding(withTag, 26, this.bytes);
    }

    @Override
    public final String asString() {
        return Strings.Instrument(this.bytes);
    }

    @Override
    public final int hashCode() {
        // Derived from the bytes alone, which agrees with contentEquals, since that also compares
        // only bytes.
        return ByteArrays.hashOf(this.bytes);
    }

    @Override
    public String toString() {
        return asString();
    }
}
