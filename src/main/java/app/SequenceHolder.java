/*
 * Wraps an encoded sequence of two or three elements as a head, a body and an optional tail. The
 * sequence can come from an existing holder, from another object or from a tagged value.
 * Conversion back writes a list sequence in the same order.
 */
package app;

public class SequenceHolder extends EncodableObject {

    SequenceHead
            head;
    SequenceBody body;
    SequenceTail tail;

    public static SequenceHolder from(Object source)
    {
        // An existing holder is returned as is, and null gives null; anything else is converted
        // through EncodedSequence.fromObject.
        if (source instanceof SequenceHolder)
            return (SequenceHolder)source;
        if (source != null)
        {
            return new SequenceHolder(EncodedSequence.fromObject(source));
        } else
        {
            return null;
        }
    }

    private SequenceHolder(EncodedSequence sequence)
    {
        // Any other size throws; a 4-element sequence, for example, gives the message Bad sequence
        // size: 4.
        if (sequence.size() != 2 && sequence.size() != 3)
        {
            StringBuilder builder = new StringBuilder().append("Bad sequence size: ");
            throw new IllegalArgumentException(builder.append(sequence.size()).toString());
        }
        head = SequenceHead.from(sequence.get(0));
        body = SequenceBody.from(sequence.get(1));
        if (sequence.size() == 3)
        {
            tail = SequenceTails.from(sequence.get(2));
        }
    }

    public static SequenceHolder fromFields(TaggedValue tagged, boolean explicit)
    {
        return from(EncodedSequence.fromTagged(tagged, explicit));
    }

    @Override
    public EncodedPrimitive toPrimitive()
    {
        EncodableList elements = new EncodableList(3);
        elements.add(head);
        elements.add(body);
        // The tail is added only when present, so a 2-element input encodes back to 2 elements.
        if (tail != null)
        {
            elements.add(tail);
        }
        return new ListSequence(elements);
    }
}
