package o;

public class VersionedBytes
  extends SequenceBase
{
  private final byte[] first;
  private final byte[] second;
  
  private VersionedBytes(SequenceReader sequence)
  {
    // Element 0 must be version 0, and elements 1 and 2 are the byte arrays, the same layout that
    // invoke writes.
    if (!PathLengthConstraint.of(sequence.read(0)).matches(0)) {
      throw new IllegalArgumentException("unknown version of sequence");
    }
    first = Bytes.copyOf(ByteWrapper.wrap((Object)sequence.read(1)).getBytes());
    second = Bytes.copyOf(ByteWrapper.wrap((Object)sequence.read(2)).getBytes());
  }
  
  public VersionedBytes(byte[] firstValue, byte[] secondValue)
  {
    first = Bytes.copyOf(firstValue);
    second = Bytes.copyOf(secondValue);
  }
  
  /**
   * Returns an existing VersionedBytes as is, null for null, and otherwise parses obj as a
   * sequence.
   */
  public static VersionedBytes from(Object obj)
  {
    if ((obj instanceof VersionedBytes)) {
      return (VersionedBytes)obj;
    }
    if (obj != null) {
      return new VersionedBytes(SequenceReader.of(obj));
    }
    return null;
  }
  
  @Override
  public MessageResult invoke()
  {
    SequenceWriter writer = new SequenceWriter();
    writer.add(new PathLengthConstraint(0L));
    writer.add(new ByteWrapper(first));
    writer.add(new ByteWrapper(second));
    return new SequenceMessage(writer);
  }
  
  public byte[] firstBytes()
  {
    return Bytes.copyOf(first);
  }
  
  public byte[] secondBytes()
  {
    return Bytes.copyOf(second);
  }
}
