/*
 * Wraps an ASN.1 SEQUENCE for an EC private key. The main constructor builds it in this order:
 * INTEGER 1, the key as an OCTET STRING, an optional explicit [0] parameter, then an optional
 * explicit [1] bit string. getValue reads the key back from position 1, and getHolder finds the
 * [1] element by its tag.
 */
package o;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.util.BigIntegers;

public class ECPrivateKey extends ASN1Object
{
    private ASN1Sequence api;

    public ECPrivateKey(BigInteger value, ASN1BitString holder, ASN1Encodable parameter)
    {
        // The unsigned form has no sign byte. For example, 255 becomes the single byte 0xFF rather
        // than 0x00 0xFF.
        byte[] content = BigIntegers.asUnsignedByteArray(value);

        // Capacity 4 covers the version, the key and both optional tagged fields.
        ASN1EncodableVector data = new ASN1EncodableVector(4);
        data.add(new ASN1Integer(1L));
        data.add(new DEROctetString(content));
        if (null != parameter)
        {
            data.add(new DERTaggedObject(true, 0, parameter));
        }
        if (null != holder)
        {
            data.add(new DERTaggedObject(true, 1, holder));
        }
        api = new DERSequence(data);
    }

    public ECPrivateKey(BigInteger value, ASN1Encodable parameter)
    {
        this(value, null, parameter);
    }

    /**
     * The sequence is taken as is, with no check of its layout. If element 1 isn't an OCTET
     * STRING, getValue throws ClassCastException.
     */
    public ECPrivateKey(ASN1Sequence sequence)
    {
        api = sequence;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return api;
    }

    /**
     * Returns the explicit inner object of the first tagged element with this tag number. Returns
     * null if no element has it.
     */
    private ASN1Primitive find(int tag)
    {
        Enumeration e = api.getObjects();
        while (e.hasMoreElements())
        {
            ASN1Encodable p = (ASN1Encodable)e.nextElement();
            if (p instanceof ASN1TaggedObject)
            {
                ASN1TaggedObject  t = (ASN1TaggedObject)p;
                if (t.getTagNo() == tag)
                {
                    return t.getExplicitBaseObject().toASN1Primitive();
                }
            }
        }

        return null;
    }

    public BigInteger getValue()
    {
        // Signum 1 reads the octets as unsigned, so 0xFF gives 255, not -1.
        return new BigInteger(1, (((ASN1OctetString)api.getObjectAt(1)).getOctets()));
    }

    public ASN1BitString getHolder()
    {
        // Returns null when the sequence has no [1] element.
        return (ASN1BitString)find(1);
    }
}
