/*
 * Sequence whose encoding is its own canonical form: each element is converted to canonical
 * primitive form before its length is counted, and the summed content length is cached after the
 * first computation. encode writes the sequence identifier, that length and then each element
 * through a canonical sub-stream; the conversion methods return canonical bit string, octet
 * string, set and external wrappers.
 */
package o;

import java.io.IOException;

public class MediaStyle
  extends EncodableSequence
{
  /**
   * -1 marks the size as not yet computed; once set it is never reset, so the elements must not
   * change after the first length or encode call.
   */
  private int cachedSize = -1;
  
  public MediaStyle() {}
  
  public MediaStyle(EncodableVector vector)
  {
    super(vector);
  }
  
  public MediaStyle(Encodable element)
  {
    super(element);
  }
  
  MediaStyle(Encodable[] elements, boolean shouldCopy)
  {
    super(elements, shouldCopy);
  }
  
  @Override
  int encodedLength(boolean withTag)
    throws IOException
  {
    return EncodingStream.lengthOfEncoding(withTag, computeSize());
  }
  
  private int computeSize()
    throws IOException
  {
    if (this.cachedSize < 0)
    {
      int i = 0;
      for (int j = 0; j < elements.length; j++)
      {
        i += elements[j].toPrimitive().toCanonicalForm().encodedLength(true);
      }
      this.cachedSize = i;
    }
    return this.cachedSize;
  }
  
  @Override
  BitString toBitString()
  {
    return new CanonicalBitString(BitStrings.flatten(bitStrings()), false);
  }
  
  @Override
  EncodableSet toSet()
  {
    return new DefiniteLengthSet(false, elementArray());
  }
  
  @Override
  OctetString toOctetString()
  {
    return new CanonicalOctetString(OctetStrings.flatten(octetStrings()));
  }
  
  @Override
  EncodableExternal toExternal()
  {
    return new CanonicalExternal(this);
  }
  
  @Override
  EncodablePrimitive toCanonicalForm()
  {
    return this;
  }
  
  @Override
  void encode(EncodingStream out, boolean withTag)
    throws IOException
  {
    // 48 (0x30) is the identifier of a constructed sequence
    out.writeIdentifier(withTag, 48);
    EncodingStream subStream = out.canonicalSubStream();
    int i = elements.length;
    int j;
    // Up to 16 elements are converted once and reused for both the length and the writes; larger
    // or already-measured sequences take the cached size and convert each element again while
    // writing.
    if ((this.cachedSize < 0) && (i <= 16))
    {
      j = 0;
      EncodablePrimitive[] primitives = new EncodablePrimitive[i];
      for (int k = 0; k < i; k++)
      {
        primitives[k] = elements[k].toPrimitive().toCanonicalForm();
        j += primitives[k].encodedLength(true);
      }
      this.cachedSize = j;
      out.writeLength(j);
      for (j = 0; j < i; j++) {
        subStream.writePrimitive(primitives[j], true);
      }
    }
    else
    {
      out.writeLength(computeSize());
      for (j = 0; j < i; j++) {
        subStream.writePrimitive(elements[j].toPrimitive(), true);
      }
    }
  }
}
