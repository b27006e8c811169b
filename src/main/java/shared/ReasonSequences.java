package shared;

import java.io.IOException;

public class ReasonSequences
{
  static
  {
    build(0);
    build(1);
    build(2);
    build(3);
    build(4);
    build(5);
    build(6);
    build(7);
    build(8);
    build(9);
    build(10);
  }
  
  public ReasonSequences()
  {
    new EncodableInteger(1L);
    new EncodableVector();
  }
  
  /**
   * Builds a two-element sequence: the reason-code extension id followed by the encoded reason
   * code wrapped in an octet string. An IOException during encoding is rethrown as
   * IllegalArgumentException.
   */
  private static EncodableSequence build(int reason)
  {
    EncodableVector vector = new EncodableVector(2);
    ReasonCode reasonCode = ReasonCodes.of(reason);
    try
    {
      vector.add(ExtensionIds.reasonCode);
      vector.add(new OctetString(reasonCode.getEncoded()));
    }
    catch (IOException e)
    {
      StringBuilder message = new StringBuilder("error encoding reason: ");
      message.append(e);
      throw new IllegalArgumentException(message.toString());
    }
    return new DerSequence(vector);
  }
}
