/*
 * ASN.1 object that DER-encodes two byte arrays as SEQUENCE { INTEGER 0, OCTET STRING first, OCTET
 * STRING second }.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class TokenMessageSupplier extends ASN1Object {
    private final byte[] first;
    private final byte[] second;

    /**
     * Clones both arrays, so the caller can change its own arrays later without altering the
     * encoding.
     */
    public TokenMessageSupplier(byte[] first2, byte[] second2) {
        this.first = Arrays.clone(first2);
        this.second = Arrays.clone(second2);
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector encodableList = new ASN1EncodableVector();
        encodableList.add(new ASN1Integer(0L));
        encodableList.add(new DEROctetString(this.first));
        encodableList.add(new DEROctetString(this.second));
        return new DERSequence(encodableList);
    }
}
