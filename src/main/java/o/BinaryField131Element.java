/*
 * Holds elements of the 131-bit binary field as three 64-bit limbs and hands every arithmetic step
 * to the SecT131Field routines, wrapping each result in a new element. Each operation fills a
 * freshly allocated output array, so the operands keep their values. Every operation that takes
 * another element casts it to this class, so both operands must use this same representation. The
 * fused forms add both terms into a five-limb extended buffer and reduce once at the end, which
 * avoids a separate reduction per term.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT131Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Arrays;

public class BinaryField131Element extends ECFieldElement.AbstractF2m {
    /**
     * Three 64-bit words from Nat192.create64, which is room for the 131 bits of an element; limb
     * 0 holds the lowest bits, as testBitZero reads bit 0 from it.
     */
    protected long[] limbs;

    public BinaryField131Element() {
        this.limbs = Nat192.create64();
    }

    public BinaryField131Element(BigInteger x) {
        // Only non-negative values below 2^131 are accepted; for example 2^131 has bitLength 132
        // and is rejected, as are null and negative values.
        if (x == null || x.signum() < 0 || x.bitLength() > 131) {
            throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
        }
        this.limbs = SecT131Field.fromBigInteger(x);
    }

    /**
     * The caller's array is kept as is, not copied, so it must not be changed afterwards; every
     * operation here passes an array it has just allocated.
     */
    protected BinaryField131Element(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public String getFieldName() {
        return "SecT131Field";
    }

    @Override
    public int getFieldSize() {
        return 131;
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        long[] z = Nat192.create64();
        // The cast throws ClassCastException when b is any other kind of field element.
        SecT131Field.multiply(this.limbs, ((BinaryField131Element) b).limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public boolean isZero() {
        return Nat192.isZero64(this.limbs);
    }

    @Override
    public ECFieldElement square() {
        long[] z = Nat192.create64();
        SecT131Field.square(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat192.toBigInteger64(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        // True exactly when the lowest bit of limb 0 is set.
        return ((this.limbs[0] & 1) != 0 ? 1 : null) != null;
    }

    @Override
    public ECFieldElement squarePow(int pow) {
        // A count of zero or less means no squaring, so the same instance comes back unchanged.
        if (pow < 1) {
            return this;
        }
        long[] z = Nat192.create64();
        SecT131Field.squareN(this.limbs, pow, z);
        return new BinaryField131Element(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        // In characteristic two subtraction is addition (XOR).
        return add(b);
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        long[] z = Nat192.create64();
        SecT131Field.add(this.limbs, ((BinaryField131Element) b).limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y) {
        long[] a = this.limbs;
        long[] b = ((BinaryField131Element) x).limbs;
        long[] c = ((BinaryField131Element) y).limbs;
        // accumulate into a double-width buffer, then reduce once
        long[] tt = Nat.create64(5);
        // The square of this goes into the buffer first, then x times y is added on top, so after
        // reduction the result is this^2 + x*y.
        SecT131Field.squareAddToExt(a, tt);
        SecT131Field.multiplyAddToExt(b, c, tt);
        long[] z = Nat192.create64();
        SecT131Field.reduce(tt, z);
        return new BinaryField131Element(z);
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement x, ECFieldElement y, ECFieldElement z) {
        // Same as multiplyPlusProduct: this*x + y*z.
        return multiplyPlusProduct(x, y, z);
    }

    @Override
    public boolean isOne() {
        return Nat192.isOne64(this.limbs);
    }

    @Override
    public ECFieldElement negate() {
        // In characteristic two each element is its own additive inverse, so negation returns this
        // instance.
        return this;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] z = Nat192.create64();
        SecT131Field.sqrt(this.limbs, z);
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
        // Compares the limbs value by value, so two distinct instances holding the same field
        // value are equal.
        return Nat192.eq64(this.limbs, ((BinaryField131Element) other).limbs);
    }

    @Override
    public int trace() {
        return SecT131Field.trace(this.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the three limbs that equals compares, so equal elements hash alike, and XORs the
        // result with a fixed constant.
        return 0x202f8 ^ Arrays.hashCode(this.limbs, 0, 3);
    }

    @Override
    public ECFieldElement invert() {
        long[] z = Nat192.create64();
        SecT131Field.invert(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] z = Nat192.create64();
        SecT131Field.halfTrace(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        // Costs one inversion followed by one multiplication.
        return multiply(b.invert());
    }

    @Override
    public ECFieldElement addOne() {
        long[] z = Nat192.create64();
        SecT131Field.addOne(this.limbs, z);
        return new BinaryField131Element(z);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement x, ECFieldElement y, ECFieldElement z) {
        long[] a = this.limbs;
        long[] b = ((BinaryField131Element) x).limbs;
        long[] c = ((BinaryField131Element) y).limbs;
        long[] d = ((BinaryField131Element) z).limbs;
        // accumulate both products into a double-width buffer, then reduce once
        long[] tt = Nat.create64(5);
        // Both products are added bitwise into one buffer, giving this*x + y*z after the single
        // reduction.
        SecT131Field.multiplyAddToExt(a, b, tt);
        SecT131Field.multiplyAddToExt(c, d, tt);
        long[] k = Nat192.create64();
        SecT131Field.reduce(tt, k);
        return new BinaryField131Element(k);
    }
}
