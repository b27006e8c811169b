/*
 * Models an ASN.1 SEQUENCE of an AlgorithmIdentifier, an optional explicitly tagged [0] sequence
 * of certificates, and a BIT STRING. It is built either from its parts or, through from, by
 * parsing an existing sequence. toASN1Primitive writes the same layout back and emits the [0]
 * element only when certificates are present. getOptions rebuilds Certificate objects from the
 * stored sequence, and getStream returns a fresh bit string.
 */
package o;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.Arrays;

public class ParcelPayload extends ASN1Object {
    private final AlgorithmIdentifier type;
    private final ASN1Sequence api;
    private final ASN1BitString stream;

    private ParcelPayload(ASN1Sequence sequence) {
        this.type = AlgorithmIdentifier.getInstance(sequence.getObjectAt(0));
        int i = 1;
        // Element 1 is read as the certificate list only when it is tagged, and the bit string
        // then sits at index 2; otherwise it sits at index 1. For example, a three-element
        // sequence with [0] at index 1 reads the stream from index 2.
        if (sequence.getObjectAt(1) instanceof ASN1TaggedObject) {
            // The tag number is not checked: any tagged element here is unwrapped as an explicit
            // sequence.
            this.api = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance((Object) sequence.getObjectAt(1)).getExplicitBaseObject());
            i = 2;
        } else {
            this.api = null;
        }
        this.stream = ASN1BitString.getInstance(sequence.getObjectAt(i));
    }

    public ParcelPayload(AlgorithmIdentifier type, byte[] bArr) {
        this.type = type;
        this.api = null;
        // The byte array is cloned, so the caller may change its array afterwards without
        // affecting this object.
        this.stream = new DERBitString(Arrays.clone(bArr));
    }

    public ParcelPayload(AlgorithmIdentifier type, Certificate[] optionsArr, byte[] bArr) {
        this.type = type;
        this.api = new DERSequence(optionsArr);
        this.stream = new DERBitString(Arrays.clone(bArr));
    }

    /**
     * An existing instance is returned unchanged and null yields null; anything else must be
     * accepted by ASN1Sequence.getInstance, which throws otherwise.
     */
    public static ParcelPayload from(Object obj) {
        if (obj instanceof ParcelPayload) {
            return (ParcelPayload) obj;
        }
        if (obj != null) {
            return new ParcelPayload(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public AlgorithmIdentifier getType() {
        return this.type;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector root = new ASN1EncodableVector(3);
        root.add(this.type);
        ASN1Sequence options = this.api;
        if (options != null) {
            root.add(new DERTaggedObject(0, options));
        }
        root.add(this.stream);
        return new DERSequence(root);
    }

    public Certificate[] getOptions() {
        ASN1Sequence options = this.api;
        // Returns null rather than an empty array when no certificate sequence was set.
        if (options == null) {
            return null;
        }
        Certificate[] optionsArr = new Certificate[options.size()];
        for (int i = 0; i != optionsArr.length; i++) {
            optionsArr[i] = Certificate.getInstance(this.api.getObjectAt(i));
        }
        return optionsArr;
    }

    public ASN1BitString getStream() {
        // Each call builds a new DERBitString with the same bytes and pad bits, so callers never
        // receive the stored field.
        return new DERBitString(this.stream.getBytes(), this.stream.getPadBits());
    }
}
