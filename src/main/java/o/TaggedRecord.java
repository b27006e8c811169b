/*
 * An ASN.1 record laid out as a SEQUENCE: an INTEGER, a SET, a ContentInfo, optional implicitly
 * tagged [0] and [1] SETs, then an untagged SET. It is parsed from a sequence, taken from an
 * existing instance, or built from its parts. toASN1Primitive writes the fields back in the same
 * order as a BER sequence, using implicit tags that match how they are parsed.
 */
package o;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class TaggedRecord extends ASN1Object implements PKCSObjectIdentifiers
{

    private ASN1Integer constraint;
	   
    private ASN1Set value;
    private ContentInfo 				  identifier;
    
    private ASN1Set firstTagged;
    private ASN1Set secondTagged;
    
    private ASN1Set trailing;
    
    
    public TaggedRecord(ASN1Sequence seq)
    {
        Enumeration e = seq.getObjects();

        // The first three elements are read by position and cast. An element of the wrong type
        // fails with ClassCastException.
        constraint = (ASN1Integer)e.nextElement();

        this.value = (ASN1Set)e.nextElement();

        this.identifier = ContentInfo.getInstance(e.nextElement());

        // Read extra optional fields: tags [0] and [1], anything untagged is the trailing value
        while (e.hasMoreElements())
		{
			ASN1Primitive obj = (ASN1Primitive)e.nextElement();

			if (obj instanceof ASN1TaggedObject)
			{
				ASN1TaggedObject f  = (ASN1TaggedObject)obj;

				switch (f.getTagNo())
				{
					case 0:
						// getInstance with false reads the tagged content as an implicitly tagged
						// SET.
						firstTagged = ASN1Set.getInstance(f, false);
						break;

					case 1:
						secondTagged = ASN1Set.getInstance(f, false);
						break;

					default:
						// Any tag number other than 0 or 1 rejects the whole sequence.
						throw new IllegalArgumentException("unknown tag value " + f.getTagNo());
				}
			} else
			{
				// Each untagged element overwrites trailing, so if several appear the last one
				// wins. A non-SET element fails the cast.
				trailing = (ASN1Set) obj;
			}
		}
    }
    
    public TaggedRecord(ASN1Integer constraint, ASN1Set value,
                        ContentInfo identifier, ASN1Set firstTagged, ASN1Set secondTagged,
                        ASN1Set trailing)
    {        
        this.constraint = constraint;
        this.value = value;
        this.identifier = identifier;
        this.firstTagged = firstTagged;
        this.secondTagged = secondTagged;
        this.trailing = trailing;
    }
    
    /**
     * Returns the same instance if one is passed, parses anything else as a sequence, and returns
     * null for null.
     */
    public static TaggedRecord from(Object o)
    {
        if (o instanceof TaggedRecord)
        {
            return (TaggedRecord)o;
        }
        else if (o != null)
        {
            return new TaggedRecord(ASN1Sequence.getInstance(o));
        }
        
        return null;
    }

    public ASN1Set getSecondTagged()
    {
        return secondTagged;
    }

    public ASN1Set getFirstTagged()
    {
        return firstTagged;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
    	// The capacity of 6 covers the most fields this record can hold.
    	ASN1EncodableVector   v  = new ASN1EncodableVector(6);
    	
    	v.add(constraint);
    	v.add(value);
    	v.add(identifier);
    	
    	// Null optional fields are left out. Present ones are written with implicit tags 0 and 1,
    	// matching the parsing constructor.
    	if (firstTagged != null)
		{
			v.add(new DERTaggedObject(false, 0, firstTagged));
		}
		
		if (secondTagged != null)
		{
			v.add(new DERTaggedObject(false, 1, secondTagged));
		}
    	
    	v.add(trailing);
    	
        return new BERSequence(v);
    }

}
