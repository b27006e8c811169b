package o;

import java.math.BigInteger;

/**
 * Element of the secp256k1 prime field p, held as eight 32-bit limbs.
 */
public class PrimeFieldElement extends FieldElement.AbstractPrime {
    /**
     * secp256k1 field prime value: 0xfffffffffffffffffffffffffffffffffffffffffffffffffffffffefffffc2f
     */
    public static final BigInteger FIELD_PRIME = new BigInteger(1,
            HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));

    protected int[] limbs;

    /**
     * default constructor
     */
    public PrimeFieldElement() {
        this.limbs = Limbs256.create();
    }

    /**
     * constructor with big integer
     */
    public PrimeFieldElement(BigInteger x) {
        // Only values in [0, p) are accepted; null, negative values, p and anything above it
        // throw.
        if (x == null || x.signum() < 0 || x.compareTo(FIELD_PRIME) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256K1FieldElement");
        }

        this.limbs = Secp256k1FieldMath.fromBigInteger(x);
    }

    /**
     * Stores the given array itself, not a copy; every caller here passes a freshly created array.
     */
    protected PrimeFieldElement(int[] x) {
        this.limbs = x;
    }

    @Override
    public int getFieldSize() {
        // Bit length of p, which is 256.
        return FIELD_PRIME.bitLength();
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        int[] r = Limbs256.create();
        // Both operands must be PrimeFieldElement; mixing in another FieldElement type throws
        // ClassCastException.
        Secp256k1FieldMath.multiply(this.limbs, ((PrimeFieldElement) b).limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public boolean isOne() {
        return Limbs256.isOne(limbs);
    }

    @Override
    public BigInteger toBigInteger() {
        return Limbs256.toBigInteger(limbs);
    }

    @Override
    public boolean testBitZero() {
        return (Limbs256.getBit(limbs, 0) == 1);
    }

    @Override
    public FieldElement add(FieldElement b) {
        int[] r = Limbs256.create();
        Secp256k1FieldMath.add(this.limbs, ((PrimeFieldElement) b).limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public FieldElement subtract(FieldElement b) {
        int[] r = Limbs256.create();
        Secp256k1FieldMath.subtract(this.limbs, ((PrimeFieldElement) b).limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public boolean isZero() {
        return Limbs256.isZero(limbs);
    }

    @Override
    public FieldElement addOne() {
        int[] r = Limbs256.create();
        Secp256k1FieldMath.addOne(this.limbs, r);
        return new PrimeFieldElement(r);
    }

    /*
     * Square root by exponentiation along a fixed chain of squarings and multiplications;
     * returns null when this element has no square root.
     */
    @Override
    public FieldElement sqrt() {
        int[] x1 = this.limbs;
        // 0 and 1 are their own square roots, so they skip the exponentiation.
        if (Limbs256.isZero(x1) || Limbs256.isOne(x1)) {
            return this;
        }

        // Since p is 3 mod 4, a root is this^((p+1)/4); x2, x3, x22, x88 and x176 hold powers
        // reused to build that exponent cheaply.
        int[] x2 = Limbs256.create();
        Secp256k1FieldMath.square(x1, x2);
        Secp256k1FieldMath.multiply(x2, x1, x2);
        int[] x3 = Limbs256.create();
        Secp256k1FieldMath.square(x2, x3);
        Secp256k1FieldMath.multiply(x3, x1, x3);
        int[] r = Limbs256.create();
        Secp256k1FieldMath.squareN(x3, 3, r);
        Secp256k1FieldMath.multiply(r, x3, r);
        Secp256k1FieldMath.squareN(r, 3, r);
        Secp256k1FieldMath.multiply(r, x3, r);
        Secp256k1FieldMath.squareN(r, 2, r);
        Secp256k1FieldMath.multiply(r, x2, r);
        int[] x22 = Limbs256.create();
        Secp256k1FieldMath.squareN(r, 11, x22);
        Secp256k1FieldMath.multiply(x22, r, x22);
        Secp256k1FieldMath.squareN(x22, 22, r);
        Secp256k1FieldMath.multiply(r, x22, r);
        int[] x88 = Limbs256.create();
        Secp256k1FieldMath.squareN(r, 44, x88);
        Secp256k1FieldMath.multiply(x88, r, x88);
        int[] x176 = Limbs256.create();
        Secp256k1FieldMath.squareN(x88, 88, x176);
        Secp256k1FieldMath.multiply(x176, x88, x176);
        Secp256k1FieldMath.squareN(x176, 44, x88);
        Secp256k1FieldMath.multiply(x88, r, x88);
        Secp256k1FieldMath.squareN(x88, 3, r);
        Secp256k1FieldMath.multiply(r, x3, r);
        Secp256k1FieldMath.squareN(r, 23, r);
        Secp256k1FieldMath.multiply(r, x22, r);
        Secp256k1FieldMath.squareN(r, 6, r);
        Secp256k1FieldMath.multiply(r, x2, r);
        Secp256k1FieldMath.squareN(r, 2, r);
        // Squaring the candidate and comparing it with the input detects non-residues; x2 is
        // reused as scratch for the check.
        Secp256k1FieldMath.square(r, x2);
        return Limbs256.equal(x1, x2) ? new PrimeFieldElement(r) : null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof PrimeFieldElement)) {
            return false;
        }

        PrimeFieldElement o = (PrimeFieldElement) other;
        return Limbs256.equal(this.limbs, o.limbs);
    }

    @Override
    public int hashCode() {
        // Combines the prime with all eight limbs, matching the limb-wise equals.
        return FIELD_PRIME.hashCode() ^ IntArrays.hash(this.limbs, 0, 8);
    }

    @Override
    public FieldElement square() {
        int[] r = Limbs256.create();
        Secp256k1FieldMath.square(this.limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public FieldElement negate() {
        int[] r = Limbs256.create();
        Secp256k1FieldMath.negate(this.limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        int[] r = Limbs256.create();
        // Division is done as multiplication by the inverse of b.
        Secp256k1FieldMath.invert(((PrimeFieldElement) b).limbs, r);
        Secp256k1FieldMath.multiply(r, this.limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public FieldElement invert() {
        int[] r = Limbs256.create();
        Secp256k1FieldMath.invert(this.limbs, r);
        return new PrimeFieldElement(r);
    }
}
