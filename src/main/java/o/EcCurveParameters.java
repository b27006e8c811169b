/*
 * ASN.1 object holding an elliptic curve over either a prime field or a characteristic-two field,
 * plus an optional seed. The curve can be parsed from a field ID and a sequence, or taken from an
 * existing ECCurve. curveType records which field kind applies and selects the decoding path.
 * toASN1Primitive writes the curve coefficients and the seed back as a DER sequence. Any other
 * field or basis type is rejected with IllegalArgumentException.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x9.X9FieldElement;
import org.bouncycastle.asn1.x9.X9FieldID;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.util.Arrays;

public class EcCurveParameters extends ASN1Object implements X9ObjectIdentifiers {
    private ASN1ObjectIdentifier curveType = null;
    private ECCurve parameters;
    private byte[] seed;

    /**
     * Elements 0 and 1 of the sequence hold the coefficients a and b as octet strings, and an
     * optional element 2 holds the seed. The two BigIntegers go to the ECCurve constructor as its
     * order and cofactor.
     */
    public EcCurveParameters(X9FieldID fieldId, BigInteger bigInteger, BigInteger bigInteger2, ASN1Sequence sequence) {
        ASN1ObjectIdentifier identifier = fieldId.getIdentifier();
        this.curveType = identifier;
        if (identifier.equals(prime_field)) {
            // The field parameter is the prime modulus. Coefficient bytes are read as unsigned
            // magnitudes, so the single byte 0xFF becomes 255, not -1.
            this.parameters = new ECCurve.Fp(((ASN1Integer) fieldId.getParameters()).getValue(), new BigInteger(1, ASN1OctetString.getInstance((Object) sequence.getObjectAt(0)).getOctets()), new BigInteger(1, ASN1OctetString.getInstance((Object) sequence.getObjectAt(1)).getOctets()), bigInteger, bigInteger2);
        } else if (this.curveType.equals(characteristic_two_field)) {
            ASN1Sequence fieldParameters = ASN1Sequence.getInstance(fieldId.getParameters());
            // intValueExact throws ArithmeticException if the field degree m does not fit in an
            // int.
            int m = ((ASN1Integer) fieldParameters.getObjectAt(0)).intValueExact();
            ASN1ObjectIdentifier basis = (ASN1ObjectIdentifier) fieldParameters.getObjectAt(1);
            int k1;
            int k2;
            int k3;
            // A trinomial basis has one reduction exponent, so k2 and k3 stay zero. A pentanomial
            // basis carries all three exponents in a nested sequence.
            if (basis.equals(tpBasis)) {
                k1 = ASN1Integer.getInstance(fieldParameters.getObjectAt(2)).intValueExact();
                k2 = 0;
                k3 = 0;
            } else if (basis.equals(ppBasis)) {
                ASN1Sequence basisParameters = ASN1Sequence.getInstance(fieldParameters.getObjectAt(2));
                k1 = ASN1Integer.getInstance(basisParameters.getObjectAt(0)).intValueExact();
                k2 = ASN1Integer.getInstance(basisParameters.getObjectAt(1)).intValueExact();
                k3 = ASN1Integer.getInstance(basisParameters.getObjectAt(2)).intValueExact();
            } else {
                throw new IllegalArgumentException("This type of EC basis is not implemented");
            }
            this.parameters = new ECCurve.F2m(m, k1, k2, k3, new BigInteger(1, ASN1OctetString.getInstance((Object) sequence.getObjectAt(0)).getOctets()), new BigInteger(1, ASN1OctetString.getInstance((Object) sequence.getObjectAt(1)).getOctets()), bigInteger, bigInteger2);
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
        // The seed is read only when the sequence has exactly three elements. The cast fails if
        // that element is not a DER bit string.
        if (sequence.size() == 3) {
            this.seed = ((DERBitString) sequence.getObjectAt(2)).getBytes();
        }
    }

    /**
     * The seed is cloned so later changes to the caller's array do not affect this object.
     */
    public EcCurveParameters(ECCurve curve, byte[] bArr) {
        this.parameters = curve;
        this.seed = Arrays.clone(bArr);
        resolveCurveType();
    }

    /**
     * Derives curveType from the ECCurve itself, because this constructor is not given a field ID.
     */
    private void resolveCurveType() {
        if (ECAlgorithms.isFpCurve(this.parameters)) {
            this.curveType = prime_field;
        } else if (ECAlgorithms.isF2mCurve(this.parameters)) {
            this.curveType = characteristic_two_field;
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
    }

    public ECCurve getParameters() {
        return this.parameters;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The output holds a and b as field elements, followed by the seed only when one exists,
        // so it has two or three elements.
        ASN1EncodableVector vector = new ASN1EncodableVector(3);
        if (this.curveType.equals(prime_field)) {
            vector.add(new X9FieldElement(this.parameters.getA()).toASN1Primitive());
            vector.add(new X9FieldElement(this.parameters.getB()).toASN1Primitive());
        } else if (this.curveType.equals(characteristic_two_field)) {
            vector.add(new X9FieldElement(this.parameters.getA()).toASN1Primitive());
            vector.add(new X9FieldElement(this.parameters.getB()).toASN1Primitive());
        }
        byte[] bArr = this.seed;
        if (bArr != null) {
            vector.add(new DERBitString(bArr));
        }
        return new DERSequence(vector);
    }

    /**
     * Returns a copy, so callers cannot alter the stored seed.
     */
    public byte[] getSeed() {
        return Arrays.clone(this.seed);
    }
}
