/*
 * Builds DER SEQUENCEs that pair the X.509 reason-code extension identifier with an OCTET STRING
 * holding an encoded CRLReason. The static initializer calls the builder once for each reason
 * value from 0 through 10 when the class loads.
 */
package shared;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;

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
    new ASN1Integer(1L);
    new ASN1EncodableVector();
  }
  
  private static ASN1Sequence build(int reason)
  {
    ASN1EncodableVector vector = new ASN1EncodableVector(2);
    CRLReason reasonCode = CRLReason.lookup(reason);
    try
    {
      vector.add(Extension.reasonCode);
      vector.add(new DEROctetString(reasonCode.getEncoded()));
    }
    catch (IOException e)
    {
      // An encoding failure becomes an unchecked IllegalArgumentException; when thrown from the
      // static initializer, it makes class initialization fail.
      StringBuilder message = new StringBuilder("error encoding reason: ");
      message.append(e);
      throw new IllegalArgumentException(message.toString());
    }
    return new DERSequence(vector);
  }
}
