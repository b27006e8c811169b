package o;

import java.math.BigInteger;

/**
 * Element of the binary field of size 131, held in three 64-bit limbs (192 bits), of which only
 * the low 131 bits carry the value.
 */
public class BinaryField131Element extends FieldElement.Binary {
    protected long[] limbs;

    public BinaryField131Element() {
        this.limbs = Limbs192.create();
    }

    public BinaryField131Element(BigInteger x) {
        // Rejects null, negatives and values wider than 131 bits, so every element fits the size
        // that getFieldSize reports.
        if (x == null || x.signum() < 0 || x.bitLength() > 131) {
            throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
        }
        this.limbs = Field131Math.fromBigInteger(x);
    }

    /**
     * Wraps the array as given; every operation below passes in a freshly created result array, so
     * elements never share limbs.
     */
    protected BinaryField131Element(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public int getFieldSize() {
        return 131;
    }

    @Override
    public FieldElement multiply(FieldElement b) {
        long[] z = Limbs192.create();
        // The cast means an element of another field type throws ClassCastException here and in
        // the other binary operations.
        Field131Math.multiply(this.limbs, ((BinaryField131Element) b).limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public boolean isZero() {
        return Limbs192.isZero(this.limbs);
    }

    @Override
    public FieldElement square() {
        long[] z = Limbs192.create();
        Field131Math.square(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public boolean supportsInversion() {
        return true;
    }

    @Override
    public BigInteger toBigInteger() {
        return Limbs192.toBigInteger(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // True only when the lowest bit of the first limb is set.
        return ((this.limbs[0] & 1) != 0 ? 1 : null) != null;
    }

    @Override
    public FieldElement squarePow(int pow) {
        // Squaring zero times changes nothing, so a pow of zero or below returns this element
        // itself.
        if (pow < 1) {
            return this;
        }
        long[] z = Limbs192.create();
        Field131Math.squareN(this.limbs, pow, z);
        return new BinaryField131Element(z);
    }

    @Override
    public FieldElement add(FieldElement b) {
        // In characteristic two addition is XOR, so add and addXor give the same result.
        return addXor(b);
    }

    @Override
    public FieldElement addXor(FieldElement b) {
        long[] z = Limbs192.create();
        Field131Math.add(this.limbs, ((BinaryField131Element) b).limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public FieldElement multiplyAddOne(FieldElement x, FieldElement y) {
        long[] a = this.limbs;
        long[] b = ((BinaryField131Element) x).limbs;
        long[] c = ((BinaryField131Element) y).limbs;
        // accumulate into a double-width buffer, then reduce once
        long[] tt = LongArrays.create(5);
        Field131Math.squareAddToExt(a, tt);
        Field131Math.multiplyAddToExt(b, c, tt);
        long[] z = Limbs192.create();
        Field131Math.reduce(tt, z);
        return new BinaryField131Element(z);
    }

    @Override
    public FieldElement multiplyAddTwo(FieldElement x, FieldElement y, FieldElement z) {
        // Same as multiplyAddFast: this*x + y*z.
        return multiplyAddFast(x, y, z);
    }

    @Override
    public boolean isOne() {
        return Limbs192.isOne(this.limbs);
    }

    @Override
    public FieldElement self() {
        return this;
    }

    @Override
    public FieldElement sqrt() {
        long[] z = Limbs192.create();
        Field131Math.sqrt(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BinaryField131Element)) {
            return false;
        }
        return Limbs192.equal(this.limbs, ((BinaryField131Element) other).limbs);
    }

    @Override
    public int getLength() {
        return Field131Math.length(this.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the same three limbs that equals compares, so equal elements hash alike.
        return 0x202f8 ^ ArrayHashing.hash(this.limbs, 0, 3);
    }

    @Override
    public FieldElement invert() {
        long[] z = Limbs192.create();
        Field131Math.invert(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public FieldElement square2() {
        long[] z = Limbs192.create();
        Field131Math.square2(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public FieldElement divide(FieldElement b) {
        return multiply(b.frobenius());
    }

    @Override
    public FieldElement frobenius() {
        long[] z = Limbs192.create();
        Field131Math.frobenius(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public FieldElement multiplyAddFast(FieldElement x, FieldElement y, FieldElement z) {
        long[] a = this.limbs;
        long[] b = ((BinaryField131Element) x).limbs;
        long[] c = ((BinaryField131Element) y).limbs;
        long[] d = ((BinaryField131Element) z).limbs;
        // accumulate both products into a double-width buffer, then reduce once
        long[] tt = LongArrays.create(5);
        Field131Math.multiplyAddToExt(a, b, tt);
        Field131Math.multiplyAddToExt(c, d, tt);
        long[] k = Limbs192.create();
        Field131Math.reduce(tt, k);
        return new BinaryField131Element(k);
    }
}
