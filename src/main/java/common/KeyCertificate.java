/*
 * Holds a key certificate record and converts it to and from an ASN.1 DER sequence with Bouncy
 * Castle. Callers either build one from field values through the public constructor or parse one
 * with from. toASN1Primitive writes the fields in the same positional order the private
 * constructor reads them, so the two must change together. The public key bytes are copied on the
 * way in and on the way out, so callers' arrays cannot alter the stored octets.
 */
package common;

import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1UTF8String;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.util.Arrays;

public class KeyCertificate extends ASN1Object {
    private final ASN1GeneralizedTime notAfter;
    private final ASN1GeneralizedTime notBefore;
    private final BigInteger serialNumber;
    private final String subject;
    private final ASN1OctetString publicKey;
    private final String extra;

    /**
     * Returns the same instance when given one and null for null. Anything else is parsed as a
     * sequence, so input ASN1Sequence.getInstance cannot read fails there.
     */
    public static KeyCertificate from(Object obj) {
        if (obj instanceof KeyCertificate) {
            return (KeyCertificate) obj;
        }
        return obj != null ? new KeyCertificate(ASN1Sequence.getInstance(obj)) : null;
    }

    /**
     * Dates are wrapped as DER GeneralizedTime here, so the getters return ASN.1 time objects
     * rather than Date.
     */
    public KeyCertificate(BigInteger serialNumber, String subject, Date notBefore, Date notAfter, byte[] publicKey, String extra) {
        this.serialNumber = serialNumber;
        this.subject = subject;
        this.notBefore = new DERGeneralizedTime(notBefore);
        this.notAfter = new DERGeneralizedTime(notAfter);
        this.publicKey = new DEROctetString(Arrays.clone(publicKey));
        this.extra = extra;
    }

    private KeyCertificate(ASN1Sequence sequence) {
        // Read order must match toASN1Primitive: serial, subject, notBefore, notAfter, key, then the
        // optional extra.
        this.serialNumber = ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue();
        // Elements are read by position, so a sequence with fewer than five elements fails in
        // getObjectAt.
        this.subject = ASN1UTF8String.getInstance(sequence.getObjectAt(1)).getString();
        this.notBefore = ASN1GeneralizedTime.getInstance(sequence.getObjectAt(2));
        this.notAfter = ASN1GeneralizedTime.getInstance(sequence.getObjectAt(3));
        this.publicKey = ASN1OctetString.getInstance((Object) sequence.getObjectAt(4));
        // The sixth element is optional
        this.extra = sequence.size() == 6 ? ASN1UTF8String.getInstance(sequence.getObjectAt(5)).getString() : null;
    }

    public BigInteger getSerialNumber() {
        return this.serialNumber;
    }

    public String getSubject() {
        return this.subject;
    }

    public byte[] getPublicKeyBytes() {
        return Arrays.clone(this.publicKey.getOctets());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Capacity 6 covers the five fixed fields plus the optional extra.
        ASN1EncodableVector vector = new ASN1EncodableVector(6);
        vector.add(new ASN1Integer(this.serialNumber));
        // Written as a UTF-8 string element, the type the parser reads back.
        vector.add(new DERUTF8String(this.subject));
        vector.add(this.notBefore);
        vector.add(this.notAfter);
        vector.add(this.publicKey);
        // extra is written only when set, giving five or six elements, and the parser tells these
        // apart by size alone.
        if (this.extra != null) {
            vector.add(new DERUTF8String(this.extra));
        }
        return new DERSequence(vector);
    }

    public ASN1GeneralizedTime getNotAfter() {
        return this.notAfter;
    }

    public ASN1GeneralizedTime getNotBefore() {
        return this.notBefore;
    }
}
