/*
 * Encodes a byte array and an integer code as a DER SEQUENCE of an OCTET STRING followed by an
 * optional INTEGER.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class ByteIdPayload extends ASN1Object {
    private byte[] bytes;
    private int code;

    public ByteIdPayload(byte[] bArr, int i) {
        // The input is cloned, so later changes to the caller's array do not alter the encoding.
        this.bytes = Arrays.clone(bArr);
        this.code = i;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector root = new ASN1EncodableVector(2);
        root.add(new DEROctetString(this.bytes));
        // A code of 12 is left out, giving a one-element sequence; any other code, e.g. 5, is
        // appended as the second element.
        if (this.code != 12) {
            root.add(new ASN1Integer(this.code));
        }
        return new DERSequence(root);
    }
}
