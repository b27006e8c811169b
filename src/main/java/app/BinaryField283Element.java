/*
 * Wraps a value of Bouncy Castle's 283-bit binary field as an ECFieldElement, handing every
 * arithmetic step to SecT283Field on five 64-bit limbs. Each operation allocates a fresh limb
 * array for its result and wraps it, and none of these methods writes an instance's limbs after
 * construction. Because the field has characteristic 2, addition doubles as subtraction and
 * negation is the identity. Operands are cast to this class, so mixing in an element of another
 * field type throws ClassCastException.
 */
package app;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT283Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat320;
import org.bouncycastle.util.Arrays;

public class BinaryField283Element extends ECFieldElement.AbstractF2m {
    /**
     * Holds the field value in 320 bits, of which the low 283 are used.
     */
    protected long[] limbs;

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        long[] result = Nat320.create64();
        SecT283Field.multiply(this.limbs, ((BinaryField283Element) other).limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public boolean isZero() {
        return Nat320.isZero64(this.limbs);
    }

    @Override
    public ECFieldElement addOne() {
        long[] result = Nat320.create64();
        SecT283Field.addOne(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat320.toBigInteger64(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // Tests the lowest bit of the lowest limb, which is the constant coefficient of the
        // polynomial.
        if ((this.limbs[0] & 1) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public String getFieldName() {
        return "SecT283Field";
    }

    @Override
    public int getFieldSize() {
        return 283;
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        // In characteristic 2, x - y equals x + y, so subtraction reuses add.
        return add(other);
    }

    public BinaryField283Element() {
        this.limbs = Nat320.create64();
    }

    public BinaryField283Element(BigInteger bigInteger) {
        if (bigInteger != null) {
            if (bigInteger.signum() >= 0) {
                // Accepts only non-negative values of at most 283 bits: 2^283 - 1 (bitLength 283)
                // passes, while 2^283 (bitLength 284), null and negatives all fall through to the
                // exception.
                if (!(bigInteger.bitLength() > 283)) {
                    this.limbs = SecT283Field.fromBigInteger(bigInteger);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
    }

    /**
     * Stores the array as given without copying, so the caller hands over ownership and must not
     * change it afterwards.
     */
    protected BinaryField283Element(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean isOne() {
        return Nat320.isOne64(this.limbs);
    }

    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public ECFieldElement squarePow(int pow) {
        // A zero or negative count returns this unchanged; otherwise the value is squared pow
        // times.
        if (pow < 1) {
            return this;
        }
        long[] result = Nat320.create64();
        SecT283Field.squareN(this.limbs, pow, result);
        return new BinaryField283Element(result);
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        long[] result = Nat320.create64();
        SecT283Field.add(this.limbs, ((BinaryField283Element) other).limbs, result);
        return new BinaryField283Element(result);
    }

    // this^2 + x*y, accumulated in a double-width buffer before one reduction.
    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        long[] a = this.limbs;
        long[] xLimbs = ((BinaryField283Element) x).limbs;
        long[] yLimbs = ((BinaryField283Element) y).limbs;
        // Nine limbs (576 bits) are enough for the unreduced product of two 283-bit values (up to
        // 565 bits).
        long[] ext = Nat.create64(9);
        SecT283Field.squareAddToExt(a, ext);
        SecT283Field.multiplyAddToExt(xLimbs, yLimbs, ext);
        long[] result = Nat320.create64();
        SecT283Field.reduce(ext, result);
        return new BinaryField283Element(result);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        // Minus and plus coincide in characteristic 2, so this shares multiplyPlusProduct.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public ECFieldElement sqrt() {
        long[] result = Nat320.create64();
        SecT283Field.sqrt(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryField283Element)) {
            return false;
        }
        // Compares limb by limb, so two instances holding the same value are equal regardless of
        // identity.
        return Nat320.eq64(this.limbs, ((BinaryField283Element) obj).limbs);
    }

    @Override
    public int trace() {
        return SecT283Field.trace(this.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the five limbs and mixes in a fixed constant; this agrees with equals because
        // both depend only on limb contents.
        return Arrays.hashCode(this.limbs, 0, 5) ^ 0x2b33ab;
    }

    @Override
    public ECFieldElement square() {
        long[] result = Nat320.create64();
        SecT283Field.square(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] result = Nat320.create64();
        SecT283Field.halfTrace(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        // Division is multiplication by the inverse, so the divisor's inverse is computed first.
        return multiply(other.invert());
    }

    @Override
    public ECFieldElement invert() {
        long[] result = Nat320.create64();
        SecT283Field.invert(this.limbs, result);
        return new BinaryField283Element(result);
    }

    // this*b + x*y, accumulated in a double-width buffer before one reduction.
    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        long[] a = this.limbs;
        long[] bLimbs = ((BinaryField283Element) b).limbs;
        long[] xLimbs = ((BinaryField283Element) x).limbs;
        long[] yLimbs = ((BinaryField283Element) y).limbs;
        long[] ext = Nat.create64(9);
        SecT283Field.multiplyAddToExt(a, bLimbs, ext);
        SecT283Field.multiplyAddToExt(xLimbs, yLimbs, ext);
        long[] result = Nat320.create64();
        SecT283Field.reduce(ext, result);
        return new BinaryField283Element(result);
    }
}
