/*
 * Models an ASN.1 SEQUENCE of up to three optional parts: untagged GeneralNames, an IssuerSerial
 * under implicit tag 0 and an ObjectDigestInfo under implicit tag 1. from and fromTagged build
 * instances through the private sequence constructor. toASN1Primitive writes the present parts
 * back in the fixed order names, tag 0, tag 1, using the same implicit tagging, whatever order the
 * input had.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuerSerial;
import org.bouncycastle.asn1.x509.ObjectDigestInfo;

public class V2Form extends ASN1Object {
    GeneralNames argument;
    ObjectDigestInfo builder;
    IssuerSerial defaultValue;

    /**
     * An existing instance is returned as it is, null gives null, and anything else must be
     * readable as a sequence.
     */
    public static V2Form from(Object obj) {
        if (obj instanceof V2Form) {
            return (V2Form) obj;
        }
        if (obj != null) {
            return new V2Form(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    // An optional untagged first element, followed by elements tagged 0 and 1
    private V2Form(ASN1Sequence from) {
        int i;
        if (from.size() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + from.size());
        }
        // A tagged first element means the names part is absent, so the loop starts at index 0.
        if (from.getObjectAt(0) instanceof ASN1TaggedObject) {
            i = 0;
        } else {
            this.argument = GeneralNames.getInstance(from.getObjectAt(0));
            i = 1;
        }
        // Each remaining element must carry tag 0 or 1. A repeated tag overwrites the earlier
        // value; for example, [tag0 a, tag0 b] keeps b.
        while (i != from.size()) {
            ASN1TaggedObject tagged = ASN1TaggedObject.getInstance((Object) from.getObjectAt(i));
            if (tagged.getTagNo() == 0) {
                this.defaultValue = IssuerSerial.getInstance(tagged, false);
            } else if (tagged.getTagNo() == 1) {
                this.builder = ObjectDigestInfo.getInstance(tagged, false);
            } else {
                throw new IllegalArgumentException("Bad tag number: " + tagged.getTagNo());
            }
            i++;
        }
    }

    public static V2Form fromTagged(ASN1TaggedObject obj, boolean explicit) {
        // explicit decides whether the sequence is read from inside an explicit tag or taken as
        // the implicitly tagged object itself.
        return from(ASN1Sequence.getInstance(obj, explicit));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The capacity of 3 matches the largest number of parts.
        ASN1EncodableVector browserRoot = new ASN1EncodableVector(3);
        if (this.argument != null) {
            browserRoot.add(this.argument);
        }
        if (this.defaultValue != null) {
            browserRoot.add(new DERTaggedObject(false, 0, this.defaultValue));
        }
        if (this.builder != null) {
            browserRoot.add(new DERTaggedObject(false, 1, this.builder));
        }
        return new DERSequence(browserRoot);
    }
}
