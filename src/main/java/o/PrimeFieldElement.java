/*
 * Represents an element of the secp256k1 prime field for Bouncy Castle curve arithmetic, holding
 * the value as eight 32-bit limbs and delegating each operation to SecP256K1Field and Nat256
 * routines. Every arithmetic method writes into a freshly created limb array and wraps it in a new
 * element, so the operands are left unchanged. Binary operations cast the other operand to this
 * class. The BigInteger constructor checks the range, while the int[] constructor takes its array
 * as given.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256K1Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class PrimeFieldElement extends ECFieldElement.AbstractFp {
    /**
     * secp256k1 field prime value: 0xfffffffffffffffffffffffffffffffffffffffffffffffffffffffefffffc2f
     */
    public static final BigInteger FIELD_PRIME = new BigInteger(1,
            Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));

    /**
     * Eight limbs as created by Nat256; the array is held by reference.
     */
    protected int[] limbs;

    /**
     * default constructor
     */
    public PrimeFieldElement() {
        // A freshly created Nat256 array is all zeros, so this element is zero.
        this.limbs = Nat256.create();
    }

    /**
     * constructor with big integer
     */
    public PrimeFieldElement(BigInteger x) {
        // Accepts only 0 ≤ x < p: p − 1 is accepted, while p itself or any negative value throws.
        if (x == null || x.signum() < 0 || x.compareTo(FIELD_PRIME) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP256K1FieldElement");
        }

        this.limbs = SecP256K1Field.fromBigInteger(x);
    }

    /**
     * Stores the caller's array without a copy or a range check, so later writes to that array
     * change this element.
     */
    protected PrimeFieldElement(int[] x) {
        this.limbs = x;
    }

    @Override
    public String getFieldName() {
        return "SecP256K1Field";
    }

    @Override
    public int getFieldSize() {
        // The prime's bit length, which is 256.
        return FIELD_PRIME.bitLength();
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] r = Nat256.create();
        // Both operands must be PrimeFieldElement; mixing in another ECFieldElement type throws
        // ClassCastException.
        SecP256K1Field.multiply(this.limbs, ((PrimeFieldElement) b).limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne(limbs);
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger(limbs);
    }

    @Override
    public boolean testBitZero() {
        // The lowest bit of the least significant limb, which gives the value's parity.
        return (Nat256.getBit(limbs, 0) == 1);
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] r = Nat256.create();
        // The same cast rule as in multiply applies here and in subtract and divide.
        SecP256K1Field.add(this.limbs, ((PrimeFieldElement) b).limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] r = Nat256.create();
        SecP256K1Field.subtract(this.limbs, ((PrimeFieldElement) b).limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero(limbs);
    }

    @Override
    public ECFieldElement addOne() {
        int[] r = Nat256.create();
        SecP256K1Field.addOne(this.limbs, r);
        return new PrimeFieldElement(r);
    }

    /*
     * Square root by exponentiation along a fixed chain of squarings and multiplications;
     * returns null when this element has no square root.
     */
    @Override
    public ECFieldElement sqrt() {
        int[] x1 = this.limbs;
        // Zero and one are their own square roots, so they are returned as this without computing
        // anything.
        if (Nat256.isZero(x1) || Nat256.isOne(x1)) {
            return this;
        }

        int[] x2 = Nat256.create();
        // After these two steps x2 holds x^3, which is x^(2^2 − 1); each buffer named xk holds
        // x^(2^k − 1).
        SecP256K1Field.square(x1, x2);
        SecP256K1Field.multiply(x2, x1, x2);
        // x3 becomes x^7 (2^3 − 1). Then r passes through x^(2^6 − 1), x^(2^9 − 1) and x^(2^11 −
        // 1) by the following squarings and multiplications.
        int[] x3 = Nat256.create();
        SecP256K1Field.square(x2, x3);
        SecP256K1Field.multiply(x3, x1, x3);
        int[] r = Nat256.create();
        SecP256K1Field.squareN(x3, 3, r);
        SecP256K1Field.multiply(r, x3, r);
        SecP256K1Field.squareN(r, 3, r);
        SecP256K1Field.multiply(r, x3, r);
        SecP256K1Field.squareN(r, 2, r);
        SecP256K1Field.multiply(r, x2, r);
        // x22 holds x^(2^22 − 1); r is then reused for x^(2^44 − 1).
        int[] x22 = Nat256.create();
        SecP256K1Field.squareN(r, 11, x22);
        SecP256K1Field.multiply(x22, r, x22);
        SecP256K1Field.squareN(x22, 22, r);
        SecP256K1Field.multiply(r, x22, r);
        int[] x88 = Nat256.create();
        SecP256K1Field.squareN(r, 44, x88);
        SecP256K1Field.multiply(x88, r, x88);
        // x176 holds x^(2^176 − 1); the x88 buffer is then reused for x^(2^220 − 1), and r for
        // x^(2^223 − 1).
        int[] x176 = Nat256.create();
        SecP256K1Field.squareN(x88, 88, x176);
        SecP256K1Field.multiply(x176, x88, x176);
        SecP256K1Field.squareN(x176, 44, x88);
        SecP256K1Field.multiply(x88, r, x88);
        SecP256K1Field.squareN(x88, 3, r);
        SecP256K1Field.multiply(r, x3, r);
        SecP256K1Field.squareN(r, 23, r);
        SecP256K1Field.multiply(r, x22, r);
        SecP256K1Field.squareN(r, 6, r);
        SecP256K1Field.multiply(r, x2, r);
        SecP256K1Field.squareN(r, 2, r);
        // The x2 buffer, no longer needed, now holds the square of the candidate root. If that
        // square differs from the input, the input has no root and null is returned.
        SecP256K1Field.square(r, x2);
        return Nat256.eq(x1, x2) ? new PrimeFieldElement(r) : null;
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
        // Equality is by limb values, so separate objects holding the same value are equal; other
        // field-element classes are never equal.
        return Nat256.eq(this.limbs, o.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes all eight limbs, matching the value-based equals.
        return FIELD_PRIME.hashCode() ^ Arrays.hashCode(this.limbs, 0, 8);
    }

    @Override
    public ECFieldElement square() {
        int[] r = Nat256.create();
        SecP256K1Field.square(this.limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public ECFieldElement negate() {
        int[] r = Nat256.create();
        SecP256K1Field.negate(this.limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        int[] r = Nat256.create();
        // Division is computed as the inverse of b multiplied by this.
        SecP256K1Field.inv(((PrimeFieldElement) b).limbs, r);
        SecP256K1Field.multiply(r, this.limbs, r);
        return new PrimeFieldElement(r);
    }

    @Override
    public ECFieldElement invert() {
        int[] r = Nat256.create();
        SecP256K1Field.inv(this.limbs, r);
        return new PrimeFieldElement(r);
    }
}
