package o;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.custom.sec.SecP128R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat128;

/**
 * Curve point with FieldElement128 coordinates and a single z coordinate. When z is one, x and y
 * are used as they are.
 */
public class FieldPoint extends ECPoint.AbstractFp {
    FieldPoint(ECCurve secp128r1Curve, ECFieldElement rawXCoord, ECFieldElement rawYCoord) {
        super(secp128r1Curve, rawXCoord, rawYCoord);
    }

    FieldPoint(ECCurve secp128r1Curve, ECFieldElement rawXCoord, ECFieldElement rawYCoord, ECFieldElement[] rawZCoords) {
        super(secp128r1Curve, rawXCoord, rawYCoord, rawZCoords);
    }

    @Override
    protected ECPoint detach() {
        return new FieldPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    // Adds another point of the same curve to this one
    @Override
    public ECPoint add(ECPoint other) {
        // If either operand is isInfinity(), the other one is returned unchanged.
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        // A point added to itself goes through twice(), because the general path below returns early
        // when the x values match.
        if (this == other) {
            return twice();
        }
        ECCurve curve = getCurve();
        FieldElement128 x1 = (FieldElement128) this.x;
        FieldElement128 y1 = (FieldElement128) this.y;
        FieldElement128 x2 = (FieldElement128) other.getRawXCoord();
        FieldElement128 y2 = (FieldElement128) other.getRawYCoord();
        FieldElement128 z1 = (FieldElement128) this.zs[0];
        FieldElement128 z2 = (FieldElement128) other.getZCoord(0);
        // t1 to t4 are reused for different intermediates, so read each one by where it was last
        // written.
        int[] extended = Nat128.createExt();
        int[] t1 = Nat128.create();
        int[] t2 = Nat128.create();
        int[] t3 = Nat128.create();
        boolean z1IsOne = z1.isOne();
        int[] scaledX2;
        int[] scaledY2;
        // With z1 equal to one, the other point's coordinates need no scaling. Otherwise x2 and y2
        // are multiplied by powers of z1 so both points share a denominator.
        if (z1IsOne) {
            scaledX2 = x2.limbs;
            scaledY2 = y2.limbs;
        } else {
            SecP128R1Field.square(z1.limbs, t2);
            SecP128R1Field.multiply(t2, x2.limbs, t1);
            SecP128R1Field.multiply(t2, z1.limbs, t2);
            SecP128R1Field.multiply(t2, y2.limbs, t2);
            scaledX2 = t1;
            scaledY2 = t2;
        }
        boolean z2IsOne = z2.isOne();
        int[] scaledX1;
        int[] scaledY1;
        // The same scaling with z2 is applied to this point's coordinates.
        if (z2IsOne) {
            scaledX1 = x1.limbs;
            scaledY1 = y1.limbs;
        } else {
            SecP128R1Field.square(z2.limbs, t3);
            SecP128R1Field.multiply(t3, x1.limbs, extended);
            SecP128R1Field.multiply(t3, z2.limbs, t3);
            SecP128R1Field.multiply(t3, y1.limbs, t3);
            scaledX1 = extended;
            scaledY1 = t3;
        }
        int[] deltaX = Nat128.create();
        // deltaX and t1 become the differences of the scaled x and y values.
        SecP128R1Field.subtract(scaledX1, scaledX2, deltaX);
        SecP128R1Field.subtract(scaledY1, scaledY2, t1);
        // Equal scaled x with equal y means the two inputs are the same point, so the result is
        // doubled. Equal x with different y gives curve.getInfinity(), the same result twice() returns
        // when y is zero.
        if (Nat128.isZero(deltaX)) {
            return Nat128.isZero(t1) ? twice() : curve.getInfinity();
        }
        SecP128R1Field.square(deltaX, t2);
        int[] t4 = Nat128.create();
        SecP128R1Field.multiply(t2, deltaX, t4);
        SecP128R1Field.multiply(t2, scaledX1, t2);
        SecP128R1Field.negate(t4, t4);
        Nat128.mul(scaledY1, t4, extended);
        SecP128R1Field.reduce32(Nat128.addBothTo(t2, t2, t4), t4);
        FieldElement128 x3 = new FieldElement128(t3);
        SecP128R1Field.square(t1, x3.limbs);
        SecP128R1Field.subtract(x3.limbs, t4, x3.limbs);
        FieldElement128 y3 = new FieldElement128(t4);
        SecP128R1Field.subtract(t2, x3.limbs, y3.limbs);
        SecP128R1Field.multiplyAddToExt(y3.limbs, t1, extended);
        SecP128R1Field.reduce(extended, y3.limbs);
        // z3 is deltaX multiplied by each input z that is not one. When both inputs have z equal
        // to one, z3 is just deltaX.
        FieldElement128 z3 = new FieldElement128(deltaX);
        if (!z1IsOne) {
            SecP128R1Field.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        if (!z2IsOne) {
            SecP128R1Field.multiply(z3.limbs, z2.limbs, z3.limbs);
        }
        ECFieldElement[] rawZCoords = new ECFieldElement[]{z3};
        return new FieldPoint(curve, x3, y3, rawZCoords);
    }

    // Doubles this point
    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        FieldElement128 y1 = (FieldElement128) this.y;
        // Zero y gives the same curve.getInfinity() result that addition gives for opposite
        // points.
        if (y1.isZero()) {
            return curve.getInfinity();
        }
        FieldElement128 x1 = (FieldElement128) this.x;
        FieldElement128 z1 = (FieldElement128) this.zs[0];
        int[] t1 = Nat128.create();
        int[] t2 = Nat128.create();
        int[] t3 = Nat128.create();
        SecP128R1Field.square(y1.limbs, t3);
        int[] t4 = Nat128.create();
        SecP128R1Field.square(t3, t4);
        boolean z1IsOne = z1.isOne();
        int[] zTerm = z1.limbs;
        // z1 is squared into t2 only when it is not one. With z1 equal to one, its limbs are used
        // directly, since one squared is one.
        if (!z1IsOne) {
            zTerm = t2;
            SecP128R1Field.square(z1.limbs, zTerm);
        }
        SecP128R1Field.subtract(x1.limbs, zTerm, t1);
        SecP128R1Field.add(x1.limbs, zTerm, t2);
        SecP128R1Field.multiply(t2, t1, t2);
        SecP128R1Field.reduce32(Nat128.addBothTo(t2, t2, t2), t2);
        SecP128R1Field.multiply(t3, x1.limbs, t3);
        SecP128R1Field.reduce32(Nat.shiftUpBits(4, t3, 2, 0), t3);
        SecP128R1Field.reduce32(Nat.shiftUpBits(4, t4, 3, 0, t1), t1);
        FieldElement128 x3 = new FieldElement128(t4);
        SecP128R1Field.square(t2, x3.limbs);
        SecP128R1Field.subtract(x3.limbs, t3, x3.limbs);
        SecP128R1Field.subtract(x3.limbs, t3, x3.limbs);
        FieldElement128 y3 = new FieldElement128(t3);
        SecP128R1Field.subtract(t3, x3.limbs, y3.limbs);
        SecP128R1Field.multiply(y3.limbs, t2, y3.limbs);
        SecP128R1Field.subtract(y3.limbs, t1, y3.limbs);
        FieldElement128 z3 = new FieldElement128(t2);
        // z3 is derived from y1 and then multiplied by z1 unless z1 is one.
        SecP128R1Field.twice(y1.limbs, z3.limbs);
        if (!z1IsOne) {
            SecP128R1Field.multiply(z3.limbs, z1.limbs, z3.limbs);
        }
        ECFieldElement[] rawZCoords = new ECFieldElement[]{z3};
        return new FieldPoint(curve, x3, y3, rawZCoords);
    }

    @Override
    public ECPoint threeTimes() {
        // Returns this unchanged when isInfinity() is true or y is zero. Otherwise it returns the
        // doubled point added to this.
        if (isInfinity() || this.y.isZero()) {
            return this;
        }
        return twice().add(this);
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        // x and z are kept as they are, and only y is replaced by its negation.
        return new FieldPoint(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    public ECPoint twicePlus(ECPoint other) {
        // Computes twice() of this plus other. A point combined with itself goes to threeTimes().
        if (this == other) {
            return threeTimes();
        }
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        // Zero y makes twice() equal to curve.getInfinity(), so the sum is just other.
        if (this.y.isZero()) {
            return other;
        }
        return twice().add(other);
    }
}
