/*
 * ASN.1 structure holding two byte arrays, encoded as a DER SEQUENCE of the INTEGER 0 followed by
 * two OCTET STRINGs. Parsing rejects any other version number. The constructors and accessors
 * clone the arrays, so callers get their own copies.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.Arrays;

public class VersionedBytes
  extends ASN1Object
{
  private final byte[] first;
  private final byte[] second;
  
  private VersionedBytes(ASN1Sequence sequence)
  {
    // Only the first three elements are read, and the version must equal 0.
    if (!ASN1Integer.getInstance(sequence.getObjectAt(0)).hasValue(0)) {
      throw new IllegalArgumentException("unknown version of sequence");
    }
    first = Arrays.clone(DEROctetString.getInstance((Object)sequence.getObjectAt(1)).getOctets());
    second = Arrays.clone(DEROctetString.getInstance((Object)sequence.getObjectAt(2)).getOctets());
  }
  
  public VersionedBytes(byte[] firstValue, byte[] secondValue)
  {
    first = Arrays.clone(firstValue);
    second = Arrays.clone(secondValue);
  }
  
  public static VersionedBytes from(Object obj)
  {
    // An existing instance is returned as is, and null yields null. Anything else is parsed as an
    // ASN1Sequence, which fails on input that is not a sequence.
    if ((obj instanceof VersionedBytes)) {
      return (VersionedBytes)obj;
    }
    if (obj != null) {
      return new VersionedBytes(ASN1Sequence.getInstance(obj));
    }
    return null;
  }
  
  @Override
  public ASN1Primitive toASN1Primitive()
  {
    ASN1EncodableVector writer = new ASN1EncodableVector();
    writer.add(new ASN1Integer(0L));
    writer.add(new DEROctetString(first));
    writer.add(new DEROctetString(second));
    return new DERSequence(writer);
  }
  
  public byte[] firstBytes()
  {
    return Arrays.clone(first);
  }
  
  public byte[] secondBytes()
  {
    return Arrays.clone(second);
  }
}
