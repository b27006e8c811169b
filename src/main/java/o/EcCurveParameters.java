package o;

import java.math.BigInteger;

/**
 * EC curve parameters (coefficients a and b plus an optional seed), encoded as a DER sequence.
 */
public class EcCurveParameters extends EncodableObject implements CurveObjectIdentifiers {
    private BrowserHandle curveType = null;
    private EcCurve parameters;
    private byte[] seed;

    /**
     * The sequence holds a and b as octet strings at indexes 0 and 1, with an optional seed bit
     * string at 2. The field type picks a prime or binary curve; any other type throws.
     */
    public EcCurveParameters(FieldId fieldId, BigInteger bigInteger, BigInteger bigInteger2, Asn1Sequence sequence) {
        BrowserHandle identifier = fieldId.getIdentifier();
        this.curveType = identifier;
        if (identifier.isSameAs(PRIME_FIELD)) {
            // Signum 1 reads the octets as unsigned, so a leading high bit does not make a
            // coefficient negative.
            this.parameters = new EcCurve.Prime(((PathLengthConstraint) fieldId.getParameters()).getValue(), new BigInteger(1, OctetString.getInstance((Object) sequence.getObjectAt(0)).getOctets()), new BigInteger(1, OctetString.getInstance((Object) sequence.getObjectAt(1)).getOctets()), bigInteger, bigInteger2);
        } else if (this.curveType.isSameAs(CHARACTERISTIC_TWO_FIELD)) {
            Asn1Sequence fieldParameters = Asn1Sequence.getInstance(fieldId.getParameters());
            // The field parameters are read as degree, basis identifier and basis parameters, in
            // that order.
            int m = ((PathLengthConstraint) fieldParameters.getObjectAt(0)).intValue();
            MessageResult basis = (BrowserHandle) fieldParameters.getObjectAt(1);
            int k1;
            int k2;
            int k3;
            if (basis.isSameAs(TRINOMIAL_BASIS)) {
                k1 = PathLengthConstraint.getInstance(fieldParameters.getObjectAt(2)).intValue();
                // A trinomial basis has one exponent, so k2 and k3 stay 0.
                k2 = 0;
                k3 = 0;
            } else if (basis.isSameAs(PENTANOMIAL_BASIS)) {
                Asn1Sequence basisParameters = Asn1Sequence.getInstance(fieldParameters.getObjectAt(2));
                k1 = PathLengthConstraint.getInstance(basisParameters.getObjectAt(0)).intValue();
                k2 = PathLengthConstraint.getInstance(basisParameters.getObjectAt(1)).intValue();
                k3 = PathLengthConstraint.getInstance(basisParameters.getObjectAt(2)).intValue();
            } else {
                throw new IllegalArgumentException("This type of EC basis is not implemented");
            }
            this.parameters = new EcCurve.Binary(m, k1, k2, k3, new BigInteger(1, OctetString.getInstance((Object) sequence.getObjectAt(0)).getOctets()), new BigInteger(1, OctetString.getInstance((Object) sequence.getObjectAt(1)).getOctets()), bigInteger, bigInteger2);
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
        // The seed is read only when the sequence has exactly three elements; otherwise it stays
        // null.
        if (sequence.size() == 3) {
            this.seed = ((BitString) sequence.getObjectAt(2)).getBytes();
        }
    }

    public EcCurveParameters(EcCurve curve, byte[] bArr) {
        this.parameters = curve;
        this.seed = ByteArrays.copyOf(bArr);
        resolveCurveType();
    }

    /**
     * Throws for curves that are neither prime nor binary, so curveType is always one of the two
     * after construction.
     */
    private void resolveCurveType() {
        if (CurveTypes.isPrime(this.parameters)) {
            this.curveType = PRIME_FIELD;
        } else if (CurveTypes.isBinary(this.parameters)) {
            this.curveType = CHARACTERISTIC_TWO_FIELD;
        } else {
            throw new IllegalArgumentException("This type of ECCurve is not implemented");
        }
    }

    public EcCurve getParameters() {
        return this.parameters;
    }

    @Override
    public MessageResult toPrimitive() {
        // The output order a, b, seed mirrors the order the first constructor reads. The seed is
        // appended only when it is non-null.
        EncodableVector vector = new EncodableVector(3);
        if (this.curveType.isSameAs(PRIME_FIELD)) {
            vector.add(new FieldElementEncoding(this.parameters.getCoefficientA()).toPrimitive());
            vector.add(new FieldElementEncoding(this.parameters.getCoefficientB()).toPrimitive());
        } else if (this.curveType.isSameAs(CHARACTERISTIC_TWO_FIELD)) {
            vector.add(new FieldElementEncoding(this.parameters.getCoefficientA()).toPrimitive());
            vector.add(new FieldElementEncoding(this.parameters.getCoefficientB()).toPrimitive());
        }
        byte[] bArr = this.seed;
        if (bArr != null) {
            vector.add(new BitString(bArr));
        }
        return new DerSequence(vector);
    }

    public byte[] getSeed() {
        return ByteArrays.copyOf(this.seed);
    }
}
