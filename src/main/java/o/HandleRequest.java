/*
 * Pairs an object identifier with an octet string and encodes them as a two-element DER sequence,
 * identifier first. The public constructor builds one from an identifier and a byte array, while
 * from returns an existing instance unchanged, null for null, or parses a sequence with the same
 * two-element layout.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class HandleRequest extends ASN1Object {

    private final ASN1ObjectIdentifier handle;
    private final ASN1OctetString data;

    public static HandleRequest from(Object o) {
        if (o instanceof HandleRequest) {
            return (HandleRequest) o;
        }
        return o == null ? null : new HandleRequest(ASN1Sequence.getInstance(o));
    }

    public HandleRequest(ASN1ObjectIdentifier handle, byte[] bytes) {
        this.handle = handle;
        // Cloning on entry keeps later changes to the caller's array out of the stored octets.
        data = new DEROctetString(Arrays.clone(bytes));
    }

    private HandleRequest(ASN1Sequence pdo) {
        handle = ASN1ObjectIdentifier.getInstance(pdo.getObjectAt(0));
        data = ASN1OctetString.getInstance((Object) pdo.getObjectAt(1));
    }

    public ASN1ObjectIdentifier getHandle() {
        return handle;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The order of these additions must match what the parsing constructor reads back.
        ASN1EncodableVector to = new ASN1EncodableVector(2);
        to.add(handle);
        to.add(data);
        return new DERSequence(to);
    }

    public byte[] toBytes() {
        // Returns a copy, so callers cannot alter the stored octets.
        return Arrays.clone(data.getOctets());
    }
}
