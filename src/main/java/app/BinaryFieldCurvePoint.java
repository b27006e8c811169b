/*
 * A point on a binary-field elliptic curve for Bouncy Castle, kept with one z coordinate; its raw
 * y holds a value from which getYCoord recovers the true y. add, twice and twicePlus each take a
 * shorter path when a z is one, skipping the multiplications by it. Pairs of points with the same
 * x go to twice() or to the curve's infinity point. A point whose x is zero is handled apart in
 * each method, since its stored y is the true y.
 */
package app;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public class BinaryFieldCurvePoint extends ECPoint.AbstractF2m {
    BinaryFieldCurvePoint(ECCurve curve,
            ECFieldElement x,
            ECFieldElement y) {
        super(curve, x, y);
    }

    /**
     * zs holds a single z coordinate; each method here reads only zs[0].
     */
    BinaryFieldCurvePoint(
            ECCurve curve,
            ECFieldElement x,
            ECFieldElement y,
            ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Copies the affine x and y into a point with no curve attached.
     */
    @Override
    protected ECPoint detach() {
        return new BinaryFieldCurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        ECFieldElement x1 = x;
        ECFieldElement x2 = other.getRawXCoord();
        // Two zero-x points sum to infinity. Otherwise the sum is taken from the other point,
        // whose x is nonzero, so its zero-x branch below handles this point.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement l1 = this.y;
        ECFieldElement z1 = zs[0];
        ECFieldElement l2 = other.getRawYCoord();
        ECFieldElement z2 = other.getZCoord(0);
        // z1Negative is true when z1 is one; then u2 and s2 skip the multiplication by z1.
        boolean z1Negative = z1.isOne();
        ECFieldElement u2;
        ECFieldElement s2;
        if (!z1Negative) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        // Likewise, z2 scales x1 and l1 unless it is one, so both points are on a common scale
        // before they are compared.
        boolean z2Negative = z2.isOne();
        ECFieldElement s1;
        if (!z2Negative) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        ECFieldElement lSum = s1.add(s2);
        ECFieldElement xSum = x1.add(u2);
        // Equal scaled x means the points are equal or negatives. A zero lSum as well means they
        // are equal, so the result is the point doubled; otherwise they cancel to infinity.
        if (xSum.isZero()) {
            if (lSum.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        if (x2.isZero()) {
            // the other point has a zero x coordinate, so work from the normalized form of this one
            ECPoint normalized = normalize();
            ECFieldElement normalizedX = normalized.getXCoord();
            ECFieldElement normalizedY = normalized.getYCoord();
            ECFieldElement l = normalizedY.add(l2).divide(normalizedX);
            x3 = l.square().add(l).add(normalizedX).addOne();
            // A zero x3 is the curve's zero-x point, whose y is the square root of b.
            if (x3.isZero())
                return new BinaryFieldCurvePoint(curve, x3, curve.getB().sqrt());
            l3 = l.multiply(normalizedX.add(x3)).add(x3)
                    .add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            // With both x nonzero, x3 is the product of lSum times x1 and lSum times u2. The new z
            // starts from lSum times xSum squared and is scaled by each z that is not one.
            ECFieldElement xSumSquared = xSum.square();
            ECFieldElement au1 = lSum.multiply(x1);
            ECFieldElement au2 = lSum.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero())
                return new BinaryFieldCurvePoint(curve, x3, curve.getB().sqrt());
            ECFieldElement abz2 = lSum.multiply(xSumSquared);
            if (!z2Negative) {
                abz2 = abz2.multiply(z2);
            }
            // squarePlusProduct(b, c) gives this squared plus b times c, so l3 = (au2 + xSum
            // squared) squared + abz2 times (l1 + z1).
            l3 = au2.add(xSumSquared).squarePlusProduct(abz2, l1.add(z1));
            z3 = !z1Negative ? abz2.multiply(z1) : abz2;
        }
        ECFieldElement[] zs3 = {z3};
        return new BinaryFieldCurvePoint(curve, x3, l3, zs3);
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement x = this.x;
        ECFieldElement l = this.y;
        // The true y is (l + x) times x, divided by z when z is not one. At infinity or at x zero,
        // the stored value is returned as it is.
        if (!isInfinity() && !x.isZero()) {
            ECFieldElement result = l.add(x).multiply(x);
            ECFieldElement z = zs[0];
            return !z.isOne() ? result.divide(z) : result;
        }
        return l;
    }

    // Compares the lowest bits of the raw y and x coordinates; false when x is zero.
    @Override
    protected boolean getCompressionYTilde() {
        ECFieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        ECFieldElement x1 = x;
        // A zero-x point is its own negative, so doubling it gives infinity.
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        ECFieldElement l1 = this.y;
        ECFieldElement z1 = zs[0];
        boolean z1Negative = z1.isOne();
        // l1z1 and z1Squared skip work when z1 is one; t is then l1 squared + l1 + 1.
        ECFieldElement l1z1 = z1Negative ? l1 : l1.multiply(z1);
        ECFieldElement z1Squared = z1Negative ? z1 : z1.square();
        ECFieldElement t = l1.square()
                .add(l1z1)
                .add(z1Squared);
        if (t.isZero()) {
            return new BinaryFieldCurvePoint(curve, t, curve.getB().sqrt());
        }
        ECFieldElement x3 = t.square();
        ECFieldElement z3 = z1Negative ? t : t.multiply(z1Squared);
        // l3 = (x1 times z1) squared + t times l1z1 + x3 + z3; x1 is left unscaled when z1 is one.
        ECFieldElement l3 = (!z1Negative ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1)
                .add(x3).add(z3);
        ECFieldElement[] zs3 = {z3};
        return new BinaryFieldCurvePoint(curve, x3, l3, zs3);
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }
        ECFieldElement x = this.x;
        // Negation keeps x and z and adds z to the stored y value. A zero-x point is its own
        // negative, so it is returned unchanged.
        if (x.isZero()) {
            return this;
        }
        ECFieldElement l = this.y;
        ECFieldElement z = zs[0];
        ECCurve curve = this.curve;
        ECFieldElement negatedL = l.add(z);
        return new BinaryFieldCurvePoint(curve, x, negatedL, new ECFieldElement[]{z});
    }

    // Returns this point doubled plus the other point.
    @Override
    public ECPoint twicePlus(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        ECCurve curve = getCurve();
        ECFieldElement x1 = x;
        // A zero-x point doubles to infinity, so twice this plus other is just other.
        if (x1.isZero()) {
            return other;
        }
        ECFieldElement x2 = other.getRawXCoord();
        ECFieldElement z2 = other.getZCoord(0);
        // The combined formula needs other with z one and a nonzero x; every other case falls back
        // to twice().add(other).
        if (!x2.isZero()
                && z2.isOne()) {
            ECFieldElement l1 = this.y;
            ECFieldElement z1 = zs[0];
            ECFieldElement l2 = other.getRawYCoord();
            ECFieldElement x1Squared = x1.square();
            ECFieldElement l1Squared = l1.square();
            ECFieldElement z1Squared = z1.square();
            ECFieldElement l1z1 = l1.multiply(z1);
            ECFieldElement t = z1Squared.add(l1Squared).add(l1z1);
            ECFieldElement a = l2.multiply(z1Squared).add(l1Squared)
                    .multiplyPlusProduct(t, x1Squared, z1Squared);
            ECFieldElement x2z1Squared = x2.multiply(z1Squared);
            ECFieldElement b = x2z1Squared.add(t).square();
            // A zero b means twice this and other share an x. With a also zero they are equal, so
            // the result is other doubled; otherwise they cancel to infinity.
            if (b.isZero()) {
                if (a.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (a.isZero()) {
                return new BinaryFieldCurvePoint(curve, a, curve.getB().sqrt());
            }
            ECFieldElement x3 = a.square().multiply(x2z1Squared);
            ECFieldElement z3 = a.multiply(b).multiply(z1Squared);
            ECFieldElement l3 = a.add(b).square()
                    .multiplyPlusProduct(t, l2.addOne(), z3);
            return new BinaryFieldCurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
        }
        return twice().add(other);
    }
}
