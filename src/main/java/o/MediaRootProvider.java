/*
 * An ASN.1 structure made of a CertID followed by optional Extensions, read from any object that
 * converts to a sequence and written back as DER. wrap parses the input into the two fields, and
 * toASN1Primitive rebuilds the sequence, tagging the extensions explicitly as [0] when they are
 * present.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.x509.Extensions;

public class MediaRootProvider extends ASN1Object {
    CertID primary;
    Extensions secondary;

    private MediaRootProvider(ASN1Sequence sequence) {
        this.primary = CertID.getInstance(sequence.getObjectAt(0));
        // secondary is set only when size() returns 2; otherwise it stays null.
        if (sequence.size() == 2) {
            // Element 1 must be a tagged object; true asks for explicit tagging, which matches the
            // DERTaggedObject(true, 0, ...) that toASN1Primitive writes back.
            this.secondary = Extensions.getInstance((ASN1TaggedObject) sequence.getObjectAt(1), true);
        }
    }

    public static MediaRootProvider wrap(Object obj) {
        // An instance that is already parsed is returned as is, and null gives null instead of an
        // exception.
        if (obj instanceof MediaRootProvider) {
            return (MediaRootProvider) obj;
        }
        if (obj != null) {
            return new MediaRootProvider(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // A capacity of 2 covers the CertID plus the optional tagged extensions.
        ASN1EncodableVector root = new ASN1EncodableVector(2);
        root.add(this.primary);
        if (this.secondary != null) {
            root.add(new DERTaggedObject(true, 0, this.secondary));
        }
        return new DERSequence(root);
    }
}
