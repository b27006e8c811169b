/*
 * Holds a non-negative CRL number and encodes it as an ASN.1 INTEGER; the constructor rejects
 * negative values with IllegalArgumentException.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.util.BigIntegers;

public class CrlNumber extends ASN1Object {
    private BigInteger number;

    public CrlNumber(BigInteger bigInteger) {
        // Numbers below BigIntegers.ZERO are rejected. A null argument makes
        // compareTo throw.
        if (BigIntegers.ZERO.compareTo(bigInteger) <= 0) {
            // Zero is accepted, since ZERO.compareTo(0) returns 0.
            this.number = bigInteger;
            return;
        }
        throw new IllegalArgumentException("Invalid CRL number : not in (0..MAX)");
    }

    public BigInteger getNumber() {
        return this.number;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(this.number);
    }

    @Override
    public String toString() {
        // The number is printed after a fixed prefix, e.g. 7 gives "CRLNumber: 7".
        return "CRLNumber: " + getNumber();
    }
}
