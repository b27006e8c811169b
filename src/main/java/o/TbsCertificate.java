/*
 * Models a certificate body as an ASN.1 sequence: serial number, issuer name, validity start and
 * end, subject public key info, and an optional UTF-8 issuer id. Objects come either from parsing
 * an existing sequence through getInstance or from the public constructor. toASN1Primitive writes
 * the fields back in the same order, so encoding and then parsing yields the same values.
 */
package o;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;

import java.math.BigInteger;
import java.util.Date;

public class TbsCertificate
    extends ASN1Object {

  private final BigInteger serialNumber;
  private final X500Name issuer;
  private final Time validFrom, validTo;
  private final SubjectPublicKeyInfo subjectPublicKeyInfo;
  private final String issuerUniqueId;

  private TbsCertificate(ASN1Sequence seq) {
    // Positions 0 to 4 must be present in this order; only a sequence of exactly six elements
    // supplies the issuer id, and any other size leaves it null.
    this.serialNumber = ASN1Integer.getInstance(seq.getObjectAt(0)).getValue();
    this.issuer = X500Name.getInstance(seq.getObjectAt(1));

    this.validFrom = Time.getInstance(seq.getObjectAt(2));
    this.validTo = Time.getInstance(seq.getObjectAt(3));

    this.subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(seq.getObjectAt(4));

    if (seq.size() == 6) {
      issuerUniqueId = DERUTF8String.getInstance(seq.getObjectAt(5)).getString();
    } else {
      issuerUniqueId = null;
    }
  }


  public TbsCertificate(X500Name issuer,
                        Date validFrom,
                        Date validTo,
                        SubjectPublicKeyInfo subjectPublicKeyInfo,
                        String issuerUniqueId) {
    // Certificates built here always get serial number 1.
    this.serialNumber = BigInteger.valueOf(1);
    this.issuer = issuer;
    this.validFrom = new Time(validFrom);
    this.validTo = new Time(validTo);
    this.subjectPublicKeyInfo = subjectPublicKeyInfo;
    this.issuerUniqueId = issuerUniqueId;
  }

  /**
   * Returns the same object when it is already a TbsCertificate, parses anything else non-null as
   * a sequence, and maps null to null.
   */
  public static TbsCertificate getInstance(Object obj) {
    if (obj instanceof TbsCertificate) {
      return (TbsCertificate) obj;
    } else if (obj != null) {
      return new TbsCertificate(ASN1Sequence.getInstance(obj));
    }

    return null;
  }

  public Time getValidTo() {
    return validTo;
  }

  public Time getValidFrom() {
    return validFrom;
  }

  public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
    return subjectPublicKeyInfo;
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    ASN1EncodableVector v = new ASN1EncodableVector(6);

    v.add(new ASN1Integer(serialNumber));
    v.add(issuer);
    v.add(validFrom);
    v.add(validTo);
    v.add(subjectPublicKeyInfo);
    // Omitting a null id yields five elements, which the parsing constructor reads back as null.
    if (issuerUniqueId != null) {
      v.add(new DERUTF8String(issuerUniqueId));
    }

    return new DERSequence(v);
  }

  public X500Name getIssuer() {
    return issuer;
  }
}
