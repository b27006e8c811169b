package app;

import java.math.BigInteger;

/**
 * An element of GF(2^283) held in five 64-bit limbs, which is 320 bits and covers 283.
 */
public class BinaryField283Element extends FieldElement.BinaryFieldElement {
    protected long[] limbs;

    @Override
    public FieldElement multiply(FieldElement other) {
        long[] result = LimbArrays.create();
        // other must be a BinaryField283Element, otherwise this throws ClassCastException. The
        // same applies to every binary operation here.
        Field283Ops.multiply(this.limbs, ((BinaryField283Element) other).limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public boolean isZero() {
        return LimbArrays.isZero(this.limbs);
    }

    @Override
    public FieldElement addOne() {
        long[] result = LimbArrays.create();
        Field283Ops.addOne(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public BigInteger toBigInteger() {
        return LimbArrays.toBigInteger(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // Bit 0 of limb 0 is the constant coefficient.
        if ((this.limbs[0] & 1) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getFieldSize() {
        return 283;
    }

    @Override
    public FieldElement subtract(FieldElement other) {
        // In characteristic 2, subtraction is the same as addition.
        return add(other);
    }

    public BinaryField283Element() {
        this.limbs = LimbArrays.create();
    }

    public BinaryField283Element(BigInteger bigInteger) {
        if (bigInteger != null) {
            if (bigInteger.signum() >= 0) {
                // Accepts only 0 <= x < 2^283. Null, negative or wider values throw.
                if (!(bigInteger.bitLength() > 283)) {
                    this.limbs = Field283Ops.fromBigInteger(bigInteger);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
    }

    /**
     * Stores the array without copying it. Every operation hands over a freshly created one.
     */
    protected BinaryField283Element(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public boolean isOne() {
        return LimbArrays.isOne(this.limbs);
    }

    @Override
    public FieldElement self() {
        return this;
    }

    @Override
    public FieldElement squarePow(int pow) {
        // A non-positive pow squares zero times and returns this unchanged.
        if (pow < 1) {
            return this;
        }
        long[] result = LimbArrays.create();
        Field283Ops.squareN(this.limbs, pow, result);
        return new BinaryField283Element(result);
    }

    @Override
    public FieldElement add(FieldElement other) {
        long[] result = LimbArrays.create();
        Field283Ops.add(this.limbs, ((BinaryField283Element) other).limbs, result);
        return new BinaryField283Element(result);
    }

    // this^2 + x*y, accumulated in a double-width buffer before one reduction.
    @Override
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        long[] a = this.limbs;
        long[] xLimbs = ((BinaryField283Element) x).limbs;
        long[] yLimbs = ((BinaryField283Element) y).limbs;
        // Nine limbs (576 bits) hold an unreduced product of up to 565 bits, so two sums can share
        // the buffer before one reduction.
        long[] ext = LongArrays.create(9);
        Field283Ops.addExpanded(a, ext);
        Field283Ops.multiplyAddToExt(xLimbs, yLimbs, ext);
        long[] result = LimbArrays.create();
        Field283Ops.reduce(ext, result);
        return new BinaryField283Element(result);
    }

    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        // Minus equals plus in characteristic 2.
        return multiplyPlusProduct(b, x, y);
    }

    @Override
    public FieldElement sqrt() {
        long[] result = LimbArrays.create();
        Field283Ops.xorSpreadMultiply(this.limbs, result);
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
        return LimbArrays.areEqual(this.limbs, ((BinaryField283Element) obj).limbs);
    }

    @Override
    public int trace() {
        return Field283Ops.trace(this.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes all five limbs, so it is consistent with equals.
        return ArrayHashing.hashCode(this.limbs, 0, 5) ^ 0x2b33ab;
    }

    @Override
    public FieldElement square() {
        long[] result = LimbArrays.create();
        Field283Ops.squareAndReduce(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public FieldElement halfTrace() {
        long[] result = LimbArrays.create();
        Field283Ops.halfTrace(this.limbs, result);
        return new BinaryField283Element(result);
    }

    @Override
    public FieldElement divide(FieldElement other) {
        return multiply(other.invert());
    }

    @Override
    public FieldElement invert() {
        long[] result = LimbArrays.create();
        Field283Ops.invert(this.limbs, result);
        return new BinaryField283Element(result);
    }

    // this*b + x*y, accumulated in a double-width buffer before one reduction.
    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        long[] a = this.limbs;
        long[] bLimbs = ((BinaryField283Element) b).limbs;
        long[] xLimbs = ((BinaryField283Element) x).limbs;
        long[] yLimbs = ((BinaryField283Element) y).limbs;
        // Both products accumulate here first, which needs one reduction instead of two.
        long[] ext = LongArrays.create(9);
        Field283Ops.multiplyAddToExt(a, bLimbs, ext);
        Field283Ops.multiplyAddToExt(xLimbs, yLimbs, ext);
        long[] result = LimbArrays.create();
        Field283Ops.reduce(ext, result);
        return new BinaryField283Element(result);
    }
}
