package o;

import java.util.Enumeration;

/**
 * Holds three required fields in fixed order, then optional implicitly tagged [0] and [1] values
 * and an untagged trailing value.
 */
public class TaggedRecord extends EncodableBase implements Encodable
{

    private PathLengthConstraint constraint;
	   
    private BinaryValue value;
    private IdentifierValue 				  identifier;
    
    private BinaryValue firstTagged;
    private BinaryValue secondTagged;
    
    private BinaryValue trailing;
    
    
    /**
     * Expects at least three elements, or nextElement fails. A repeated tag or a second untagged
     * element overwrites the earlier value.
     */
    public TaggedRecord(SequenceValue seq)
    {
        Enumeration e = seq.elements();

        constraint = (PathLengthConstraint)e.nextElement();

        this.value = (BinaryValue)e.nextElement();

        this.identifier = IdentifierValue.from(e.nextElement());

        // Read extra optional fields: tags [0] and [1], anything untagged is the trailing value
        while (e.hasMoreElements())
		{
			MessageResult obj = (MessageResult)e.nextElement();

			if (obj instanceof TaggedElement)
			{
				TaggedElement f  = (TaggedElement)obj;

				// Any tag other than 0 or 1 rejects the whole sequence.
				switch (f.getTagNumber())
				{
					case 0:
						firstTagged = BinaryValue.fromTagged(f, false);
						break;

					case 1:
						secondTagged = BinaryValue.fromTagged(f, false);
						break;

					default:
						throw new IllegalArgumentException("unknown tag value " + f.getTagNumber());
				}
			} else
			{
				trailing = (BinaryValue) obj;
			}
		}
    }
    
    public TaggedRecord(PathLengthConstraint constraint, BinaryValue value,
                        IdentifierValue identifier, BinaryValue firstTagged, BinaryValue secondTagged,
                        BinaryValue trailing)
    {        
        this.constraint = constraint;
        this.value = value;
        this.identifier = identifier;
        this.firstTagged = firstTagged;
        this.secondTagged = secondTagged;
        this.trailing = trailing;
    }
    
    /**
     * Returns the argument itself when it is already a TaggedRecord, and null for null.
     */
    public static TaggedRecord from(Object o)
    {
        if (o instanceof TaggedRecord)
        {
            return (TaggedRecord)o;
        }
        else if (o != null)
        {
            return new TaggedRecord(SequenceValue.from(o));
        }
        
        return null;
    }

    public BinaryValue getSecondTagged()
    {
        return secondTagged;
    }

    public BinaryValue getFirstTagged()
    {
        return firstTagged;
    }

    @Override
    public MessageResult toPrimitive()
    {
    	// Element order must match what the sequence constructor reads, and tags 0 and 1 use
    	// implicit tagging to match fromTagged(f, false).
    	ElementVector   v  = new ElementVector(6);
    	
    	v.add(constraint);
    	v.add(value);
    	v.add(identifier);
    	
    	if (firstTagged != null)
		{
			v.add(new FieldEntry(false, 0, firstTagged));
		}
		
		if (secondTagged != null)
		{
			v.add(new FieldEntry(false, 1, secondTagged));
		}
    	
    	v.add(trailing);
    	
        return new DefiniteSequence(v);
    }

}
