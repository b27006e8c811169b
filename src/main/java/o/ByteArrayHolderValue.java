package o;

public class ByteArrayHolderValue
  extends HolderBase
{
  private byte[] bytes;
  
  /**
   * Returns the held array itself, not a copy of it.
   */
  public byte[] getBytes()
  {
    return bytes;
  }
}
