/*
 * Holds an algorithm identifier followed by a bit string, and converts the pair to and from a DER
 * SEQUENCE. Parsing through from or the sequence constructor requires exactly two elements in that
 * order. toASN1Primitive writes them back in the same order, so the encoded value parses again
 * into the same pair. The other constructors wrap raw bytes or an encodable in a DER bit string.
 */
package o;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Two-element sequence of a key element and a stream holder.
 */
public class EncryptedMessage extends ASN1Object {

    public EncryptedMessage(ASN1Sequence sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }

        Enumeration e = sequence.getObjects();
        // The first element must parse as an AlgorithmIdentifier and the second as a bit string,
        // otherwise getInstance throws.
        key = AlgorithmIdentifier.getInstance(e.nextElement());

        stream = ASN1BitString.getInstance(e.nextElement());
    }

    /**
     * Returns an EncryptedMessage unchanged and returns null for null input; any other value must
     * convert to an ASN1Sequence.
     */
    public static EncryptedMessage from(Object o) {
        if (o instanceof EncryptedMessage) {
            return (EncryptedMessage) o;
        }
        if (o != null) {
            return new EncryptedMessage(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    public ASN1BitString getStream() {
        return stream;
    }

    public AlgorithmIdentifier getKey() {
        return key;
    }

    private ASN1BitString stream;

    private AlgorithmIdentifier key;

    public EncryptedMessage(AlgorithmIdentifier key, ASN1Encodable message) throws IOException {
        this.stream = new DERBitString(message);
        this.key = key;
    }

    public EncryptedMessage(AlgorithmIdentifier key, byte[] message) {
        this.stream = new DERBitString(message);
        this.key = key;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector seqov = new ASN1EncodableVector(2);
        seqov.add(key);
        seqov.add(stream);
        return new DERSequence(seqov);
    }

    public AlgorithmIdentifier getCipherKey() {
        return key;
    }

    /**
     * Decodes the bit string's bytes as one ASN.1 object, which reverses the DER encoding done by
     * the ASN1Encodable constructor.
     */
    public ASN1Primitive read() throws IOException {
        return ASN1Primitive.fromByteArray(stream.getBytes());
    }
}
