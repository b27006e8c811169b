/*
 * Element of the prime field modulo PRIME, stored as seven 32-bit words, with every arithmetic
 * operation delegated to Bouncy Castle's SecP224K1Field and Nat224 helpers. Each operation writes
 * into a freshly created word array and wraps it in a new element, leaving this element's words
 * unchanged. Binary operations cast their argument to this class, so both operands must come from
 * this field. Square roots use a fixed exponentiation chain with a second correction step and can
 * return null.
 */
package common;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class Secp224k1Element extends ECFieldElement.AbstractFp {
    public static final BigInteger PRIME = new BigInteger(1, Hex.decodeStrict("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));
    /**
     * Seven-word field value that is multiplied into the first square-root candidate when that
     * candidate does not square back to the input.
     */
    private static final int[] SQRT_CONSTANT = {868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644};
    /**
     * Value words as read and written by Nat224 and SecP224K1Field; the protected constructor
     * stores the given array itself, not a copy.
     */
    protected int[] limbs;

    /**
     * Creates the zero element.
     */
    public Secp224k1Element() {
        this.limbs = Nat224.create();
    }

    public Secp224k1Element(BigInteger value) {
        // Accepts only 0 through PRIME - 1; PRIME itself or any negative value throws, so every
        // element built here starts reduced.
        if (value == null || value.signum() < 0 || value.compareTo(PRIME) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }
        this.limbs = SecP224K1Field.fromBigInteger(value);
    }

    /**
     * Takes ownership of the array; every caller in this class passes a fresh one.
     */
    protected Secp224k1Element(int[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public String getFieldName() {
        return "SecP224K1Field";
    }

    @Override
    public int getFieldSize() {
        return PRIME.bitLength();
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] result = Nat224.create();
        // An argument that is not a Secp224k1Element fails here with ClassCastException.
        SecP224K1Field.multiply(this.limbs, ((Secp224k1Element) other).limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public boolean isOne() {
        return Nat224.isOne(this.limbs);
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat224.toBigInteger(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // Lowest bit of the stored value, that is, whether it is odd.
        return Nat224.getBit(this.limbs, 0) == 1;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] result = Nat224.create();
        SecP224K1Field.add(this.limbs, ((Secp224k1Element) other).limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] result = Nat224.create();
        SecP224K1Field.subtract(this.limbs, ((Secp224k1Element) other).limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public boolean isZero() {
        return Nat224.isZero(this.limbs);
    }

    @Override
    public ECFieldElement negate() {
        int[] result = Nat224.create();
        SecP224K1Field.negate(this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public ECFieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own square roots, so the chain is skipped for them.
        if (Nat224.isZero(x) || Nat224.isOne(x)) {
            return this;
        }
        // fixed chain of squarings and multiplications giving a candidate root, verified by squaring it back
        int[] t1 = Nat224.create();
        SecP224K1Field.square(x, t1);
        SecP224K1Field.multiply(t1, x, t1);
        SecP224K1Field.square(t1, t1);
        SecP224K1Field.multiply(t1, x, t1);
        int[] t2 = Nat224.create();
        SecP224K1Field.square(t1, t2);
        SecP224K1Field.multiply(t2, x, t2);
        int[] t3 = Nat224.create();
        SecP224K1Field.squareN(t2, 4, t3);
        SecP224K1Field.multiply(t3, t2, t3);
        int[] t4 = Nat224.create();
        SecP224K1Field.squareN(t3, 3, t4);
        SecP224K1Field.multiply(t4, t1, t4);
        SecP224K1Field.squareN(t4, 8, t4);
        SecP224K1Field.multiply(t4, t3, t4);
        SecP224K1Field.squareN(t4, 4, t3);
        SecP224K1Field.multiply(t3, t2, t3);
        SecP224K1Field.squareN(t3, 19, t2);
        SecP224K1Field.multiply(t2, t4, t2);
        int[] t5 = Nat224.create();
        SecP224K1Field.squareN(t2, 42, t5);
        SecP224K1Field.multiply(t5, t2, t5);
        SecP224K1Field.squareN(t5, 23, t2);
        SecP224K1Field.multiply(t2, t3, t2);
        SecP224K1Field.squareN(t2, 84, t3);
        SecP224K1Field.multiply(t3, t5, t3);
        SecP224K1Field.squareN(t3, 20, t3);
        SecP224K1Field.multiply(t3, t4, t3);
        SecP224K1Field.squareN(t3, 3, t3);
        SecP224K1Field.multiply(t3, x, t3);
        SecP224K1Field.squareN(t3, 2, t3);
        SecP224K1Field.multiply(t3, x, t3);
        SecP224K1Field.squareN(t3, 4, t3);
        SecP224K1Field.multiply(t3, t1, t3);
        SecP224K1Field.square(t3, t3);
        SecP224K1Field.square(t3, t5);
        // The candidate is accepted only if squaring it reproduces x exactly.
        if (Nat224.eq(x, t5)) {
            return new Secp224k1Element(t3);
        }
        // Second candidate: the first one times SQRT_CONSTANT, again verified by squaring.
        SecP224K1Field.multiply(t3, SQRT_CONSTANT, t3);
        SecP224K1Field.square(t3, t5);
        if (Nat224.eq(x, t5)) {
            return new Secp224k1Element(t3);
        }
        // Returns null when neither candidate squares to x, so callers must treat null as no root.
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
        // Equality compares the seven words, so equal values match whichever constructor built
        // them.
        return Nat224.eq(this.limbs, other.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven words that equals compares, mixed with the modulus hash, so equal
        // elements hash alike.
        return PRIME.hashCode() ^ Arrays.hashCode(this.limbs, 0, 7);
    }

    @Override
    public ECFieldElement square() {
        int[] result = Nat224.create();
        SecP224K1Field.square(this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public ECFieldElement addOne() {
        int[] result = Nat224.create();
        // Adds one modulo PRIME.
        SecP224K1Field.addOne(this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] result = Nat224.create();
        // Division multiplies this element by the inverse of other.
        SecP224K1Field.inv(((Secp224k1Element) other).limbs, result);
        SecP224K1Field.multiply(result, this.limbs, result);
        return new Secp224k1Element(result);
    }

    @Override
    public ECFieldElement invert() {
        int[] result = Nat224.create();
        SecP224K1Field.inv(this.limbs, result);
        return new Secp224k1Element(result);
    }
}
