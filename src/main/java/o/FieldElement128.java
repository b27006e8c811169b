/*
 * Implements arithmetic on integers modulo MODULUS for elliptic curve code, storing each element
 * as a Nat128 array of four 32-bit words. Every operation writes into a freshly created array and
 * wraps it in a new instance, leaving both operands untouched. Binary operations cast the other
 * operand to FieldElement128, so mixing element types throws ClassCastException. The int[]
 * constructor takes its array as is, with no copy or range check.
 */
package o;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP128R1Field;
import org.bouncycastle.math.raw.Nat128;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class FieldElement128 extends ECFieldElement.AbstractFp {
    public static final BigInteger MODULUS = new BigInteger(1, Hex.decodeStrict("FFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF"));
    /**
     * Four 32-bit words, least significant first as Nat128 lays them out; the BigInteger
     * constructor only admits values below MODULUS.
     */
    protected int[] limbs;

    public FieldElement128() {
        this.limbs = Nat128.create();
    }

    public FieldElement128(BigInteger bigInteger) {
        // Only 0 through MODULUS minus one are accepted; null, negative or too-large inputs throw
        // IllegalArgumentException rather than being reduced.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(MODULUS) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP128R1FieldElement");
        }
        this.limbs = SecP128R1Field.fromBigInteger(bigInteger);
    }

    protected FieldElement128(int[] iArr) {
        this.limbs = iArr;
    }

    @Override
    public ECFieldElement negate() {
        int[] result = Nat128.create();
        SecP128R1Field.negate(this.limbs, result);
        return new FieldElement128(result);
    }

    // Square root of this element, or null when there is none
    @Override
    public ECFieldElement sqrt() {
        int[] x = this.limbs;
        // Zero and one are their own roots and are returned unchanged.
        if (Nat128.isZero(x) || Nat128.isOne(x)) {
            return this;
        }
        // The squarings and multiplications below raise x to one fixed power by reusing partial
        // powers held in t1, t2 and t3; squareN(a, n, r) squares n times in a row, multiplying the
        // exponent by two to the n.
        int[] t1 = Nat128.create();
        SecP128R1Field.square(x, t1);
        SecP128R1Field.multiply(t1, x, t1);
        int[] t2 = Nat128.create();
        SecP128R1Field.squareN(t1, 2, t2);
        SecP128R1Field.multiply(t2, t1, t2);
        int[] t3 = Nat128.create();
        SecP128R1Field.squareN(t2, 4, t3);
        SecP128R1Field.multiply(t3, t2, t3);
        SecP128R1Field.squareN(t3, 2, t2);
        SecP128R1Field.multiply(t2, t1, t2);
        SecP128R1Field.squareN(t2, 10, t1);
        SecP128R1Field.multiply(t1, t2, t1);
        SecP128R1Field.squareN(t1, 10, t3);
        SecP128R1Field.multiply(t3, t2, t3);
        SecP128R1Field.square(t3, t2);
        SecP128R1Field.multiply(t2, x, t2);
        SecP128R1Field.squareN(t2, 95, t2);
        SecP128R1Field.square(t2, t3);
        // The candidate in t2 is a root only if its square, left in t3, equals x; otherwise x has
        // no square root and null is returned.
        return Nat128.eq(x, t3) ? new FieldElement128(t2) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FieldElement128)) {
            return false;
        }
        // Compares the four words, so two instances holding the same value are equal even when
        // their arrays are different objects.
        return Nat128.eq(this.limbs, ((FieldElement128) obj).limbs);
    }

    @Override
    public String getFieldName() {
        return "SecP128R1Field";
    }

    @Override
    public int getFieldSize() {
        return MODULUS.bitLength();
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        int[] result = Nat128.create();
        SecP128R1Field.multiply(this.limbs, ((FieldElement128) other).limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public boolean isOne() {
        return Nat128.isOne(this.limbs);
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat128.toBigInteger(this.limbs);
    }

    @Override
    public boolean testBitZero() {
        return Nat128.getBit(this.limbs, 0) == 1;
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        int[] result = Nat128.create();
        SecP128R1Field.subtract(this.limbs, ((FieldElement128) other).limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        int[] result = Nat128.create();
        SecP128R1Field.add(this.limbs, ((FieldElement128) other).limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public boolean isZero() {
        return Nat128.isZero(this.limbs);
    }

    @Override
    public int hashCode() {
        // Mixes the modulus hash with a hash of words 0 to 3, which matches equals, since equals
        // also looks only at the words.
        return MODULUS.hashCode() ^ Arrays.hashCode(this.limbs, 0, 4);
    }

    @Override
    public ECFieldElement square() {
        int[] result = Nat128.create();
        SecP128R1Field.square(this.limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public ECFieldElement addOne() {
        int[] result = Nat128.create();
        SecP128R1Field.addOne(this.limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public ECFieldElement invert() {
        int[] result = Nat128.create();
        SecP128R1Field.inv(this.limbs, result);
        return new FieldElement128(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        int[] result = Nat128.create();
        // Division is done as this times the inverse of other, with result serving as both input
        // and output of the multiply.
        SecP128R1Field.inv(((FieldElement128) other).limbs, result);
        SecP128R1Field.multiply(result, this.limbs, result);
        return new FieldElement128(result);
    }
}
