package common;

import java.math.BigInteger;
import java.util.Date;

public class KeyCertificate extends EncodableObject {
    private final EncodedTime notAfter;
    private final EncodedTime notBefore;
    private final BigInteger serialNumber;
    private final String subject;
    private final EncodedOctets publicKey;
    private final String extra;

    /**
     * Returns an existing instance unchanged, parses anything else as a sequence, and maps null to
     * null.
     */
    public static KeyCertificate from(Object obj) {
        if (obj instanceof KeyCertificate) {
            return (KeyCertificate) obj;
        }
        return obj != null ? new KeyCertificate(EncodedSequence.getInstance(obj)) : null;
    }

    public KeyCertificate(BigInteger serialNumber, String subject, Date notBefore, Date notAfter, byte[] publicKey, String extra) {
        this.serialNumber = serialNumber;
        this.subject = subject;
        this.notBefore = new DateTimeElement(notBefore);
        this.notAfter = new DateTimeElement(notAfter);
        this.publicKey = new OctetsElement(ByteArrays.copy(publicKey));
        this.extra = extra;
    }

    private KeyCertificate(EncodedSequence sequence) {
        // Read order must match toPrimitive: serial, subject, notBefore, notAfter, key, then the
        // optional extra.
        this.serialNumber = EncodedInteger.getInstance(sequence.getObjectAt(0)).getValue();
        this.subject = EncodedString.getInstance(sequence.getObjectAt(1)).getString();
        this.notBefore = EncodedTime.getInstance(sequence.getObjectAt(2));
        this.notAfter = EncodedTime.getInstance(sequence.getObjectAt(3));
        this.publicKey = EncodedOctets.getInstance((Object) sequence.getObjectAt(4));
        // The sixth element is optional
        this.extra = sequence.size() == 6 ? EncodedString.getInstance(sequence.getObjectAt(5)).getString() : null;
    }

    public BigInteger getSerialNumber() {
        return this.serialNumber;
    }

    public String getSubject() {
        return this.subject;
    }

    public byte[] getPublicKeyBytes() {
        return ByteArrays.copy(this.publicKey.getOctets());
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        // Capacity 6 leaves room for the optional trailing string.
        ElementVector vector = new ElementVector(6);
        vector.add(new EncodedInteger(this.serialNumber));
        // Written as a UTF-8 string element, while the parser accepts any EncodedString.
        vector.add(new Utf8StringElement(this.subject));
        vector.add(this.notBefore);
        vector.add(this.notAfter);
        vector.add(this.publicKey);
        // extra is written only when non-null, giving five or six elements. The parser reads it
        // only when the size is exactly 6.
        if (this.extra != null) {
            vector.add(new Utf8StringElement(this.extra));
        }
        return new SequenceElement(vector);
    }

    public EncodedTime getNotAfter() {
        return this.notAfter;
    }

    public EncodedTime getNotBefore() {
        return this.notBefore;
    }
}
