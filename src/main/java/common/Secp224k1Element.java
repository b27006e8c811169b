package common;

import java.math.BigInteger;

/**
 * Arithmetic methods write into a fresh array and return a new element, leaving this one
 * unchanged.
 */
public class Secp224k1Element extends FieldElement.PrimeFieldElement {
    public static final BigInteger PRIME = new BigInteger(1, HexDecoder.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));
    private static final int[] SQRT_CONSTANT = {868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};
    protected int[] limbs;

    public Secp224k1Element() {
        this.limbs = Words224.create();
    }

    public Secp224k1Element(BigInteger value) {
        // Null, negative values and values at or above PRIME are rejected, so limbs start in
        // 0..PRIME-1.
        if (value == null || value.signum() < 0 || value.compareTo(PRIME) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }
        this.limbs = Secp224k1Arithmetic.fromBigInteger(value);
    }

    /**
     * Wraps the array without copying, so a caller must not change it afterwards.
     */
    protected Secp224k1Element(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public int getFieldSize() {
        return PRIME.bitLength();
    }

    @Override
    public FieldElement multiply(FieldElement other) {
        int[] result = Words224.create();
        Secp224k1Arithmetic.multiply(this.limbs, ((Secp224k1Element) other).limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public boolean isOneValue() {
        return Words224.isOne(this.limbs);
    }

    @Override
    public BigInteger toBigInteger() {
        return Words224.toBigInteger(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // The lowest bit is the value's parity: 5 gives true, 4 gives false.
        return Words224.getBit(this.limbs, 0) == 1;
    }

    @Override
    public FieldElement add(FieldElement other) {
        int[] result = Words224.create();
        Secp224k1Arithmetic.add(this.limbs, ((Secp224k1Element) other).limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public FieldElement subtract(FieldElement other) {
        int[] result = Words224.create();
        Secp224k1Arithmetic.subtract(this.limbs, ((Secp224k1Element) other).limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public boolean isZeroValue() {
        return Words224.isZero(this.limbs);
    }

    @Override
    public FieldElement negate() {
        int[] result = Words224.create();
        Secp224k1Arithmetic.negate(this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public FieldElement sqrt() {
        int[] x = this.limbs;
        // 0 and 1 are their own roots and skip the chain.
        if (Words224.isZero(x) || Words224.isOne(x)) {
            return this;
        }
        // fixed chain of squarings and multiplications giving a candidate root, verified by squaring it back
        int[] t1 = Words224.create();
        Secp224k1Arithmetic.square(x, t1);
        Secp224k1Arithmetic.multiply(t1, x, t1);
        Secp224k1Arithmetic.square(t1, t1);
        Secp224k1Arithmetic.multiply(t1, x, t1);
        int[] t2 = Words224.create();
        Secp224k1Arithmetic.square(t1, t2);
        Secp224k1Arithmetic.multiply(t2, x, t2);
        int[] t3 = Words224.create();
        Secp224k1Arithmetic.squareN(t2, 4, t3);
        Secp224k1Arithmetic.multiply(t3, t2, t3);
        int[] t4 = Words224.create();
        Secp224k1Arithmetic.squareN(t3, 3, t4);
        Secp224k1Arithmetic.multiply(t4, t1, t4);
        Secp224k1Arithmetic.squareN(t4, 8, t4);
        Secp224k1Arithmetic.multiply(t4, t3, t4);
        Secp224k1Arithmetic.squareN(t4, 4, t3);
        Secp224k1Arithmetic.multiply(t3, t2, t3);
        Secp224k1Arithmetic.squareN(t3, 19, t2);
        Secp224k1Arithmetic.multiply(t2, t4, t2);
        int[] t5 = Words224.create();
        Secp224k1Arithmetic.squareN(t2, 42, t5);
        Secp224k1Arithmetic.multiply(t5, t2, t5);
        Secp224k1Arithmetic.squareN(t5, 23, t2);
        Secp224k1Arithmetic.multiply(t2, t3, t2);
        Secp224k1Arithmetic.squareN(t2, 84, t3);
        Secp224k1Arithmetic.multiply(t3, t5, t3);
        Secp224k1Arithmetic.squareN(t3, 20, t3);
        Secp224k1Arithmetic.multiply(t3, t4, t3);
        Secp224k1Arithmetic.squareN(t3, 3, t3);
        Secp224k1Arithmetic.multiply(t3, x, t3);
        Secp224k1Arithmetic.squareN(t3, 2, t3);
        Secp224k1Arithmetic.multiply(t3, x, t3);
        Secp224k1Arithmetic.squareN(t3, 4, t3);
        Secp224k1Arithmetic.multiply(t3, t1, t3);
        Secp224k1Arithmetic.square(t3, t3);
        Secp224k1Arithmetic.square(t3, t5);
        if (Words224.areEqual(x, t5)) {
            return new Secp224k1Element(t3);
        }
        // When the first candidate squares to a different value, one correction by SQRT_CONSTANT
        // is tried and checked the same way.
        Secp224k1Arithmetic.multiply(t3, SQRT_CONSTANT, t3);
        Secp224k1Arithmetic.square(t3, t5);
        if (Words224.areEqual(x, t5)) {
            return new Secp224k1Element(t3);
        }
        // Null means x has no square root in this field, so callers must check for it.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Secp224k1Element)) {
            return false;
        }
        Secp224k1Element other = (Secp224k1Element) obj;
        // Equality and hashCode both use only the limbs, so equal elements hash alike.
        return Words224.areEqual(this.limbs, other.limbs);
    }

    @Override
    public int hashCode() {
        // The prime's hash is the same for every element; only the seven limbs vary.
        return PRIME.hashCode() ^ ArrayHashing.hash(this.limbs, 0, 7);
    }

    @Override
    public FieldElement square() {
        int[] result = Words224.create();
        Secp224k1Arithmetic.square(this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public FieldElement addOne() {
        int[] result = Words224.create();
        Secp224k1Arithmetic.addOne(this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public FieldElement divide(FieldElement other) {
        int[] result = Words224.create();
        Secp224k1Arithmetic.invert(((Secp224k1Element) other).limbs, result);
        Secp224k1Arithmetic.multiply(result, this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public FieldElement invert() {
        int[] result = Words224.create();
        Secp224k1Arithmetic.invert(this.limbs, result);
        return new Secp224k1Element(result);
    }
}
