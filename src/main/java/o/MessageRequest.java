/*
 * ASN.1 object that encodes as a DER SEQUENCE: the AlgorithmIdentifier first, then an OCTET STRING
 * of the stored bytes.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

public class MessageRequest extends ASN1Object {
    private byte[] encryptedMsg0;
    private AlgorithmIdentifier type;

    public MessageRequest(AlgorithmIdentifier type, byte[] encrypted) {
        // The payload is stored after passing through Arrays.clone, not as the
        // caller's array.
        encryptedMsg0 = Arrays.clone(encrypted);
        this.type = type;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The element order is fixed, type first and then the octets. Swapping the two add calls
        // changes the encoded structure.
        ASN1EncodableVector builder = new ASN1EncodableVector(2);
        builder.add(type);
        builder.add(new DEROctetString(encryptedMsg0));

        return new DERSequence(builder);
    }
}
