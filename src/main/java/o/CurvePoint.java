/*
 * Implements point arithmetic on a Bouncy Castle binary-field curve. Each point is kept as a raw
 * x, a raw y that getYCoord turns into the affine y, and a scale factor z in zs[0]. add, twice and
 * twicePlus combine these scaled values and return infinity, the special zero-x point, or a new
 * scaled point; among this file's own formulas, only add's branch for a zero-x second point and
 * getYCoord divide. negate stays in the same representation, and detach makes a curveless copy
 * from the affine coordinates.
 */
package o;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Point stored as x, y and one extra coordinate in zs[0]. An x of zero is a special point that
 * every operation handles before the general formulas.
 */
public class CurvePoint extends ECPoint.AbstractF2m {
    CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] coords) {
        super(curve, x, y, coords);
    }

    @Override
    protected ECPoint detach() {
        return new CurvePoint(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    @Override
    public ECPoint add(ECPoint other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECCurve curve = this.getCurve();
        ECFieldElement x1 = this.x;
        ECFieldElement x2 = other.getRawXCoord();
        // If this is the special point the operands are swapped, so the general path below always
        // has a nonzero x1; two special points add to infinity.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement l1 = this.y;
        ECFieldElement z1 = this.zs[0];
        ECFieldElement l2 = other.getRawYCoord();
        ECFieldElement z2 = other.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        // Each point is scaled by the other's z: u1 = x1·z2, u2 = x2·z1, s1 = l1·z2, s2 = l2·z1,
        // with the multiplication skipped whenever a z is one.
        ECFieldElement u2;
        ECFieldElement s2;
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.isOne();
        ECFieldElement u1 = x1;
        ECFieldElement s1;
        if (!z2IsOne) {
            u1 = u1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        ECFieldElement a = s1.add(s2);
        ECFieldElement b = u1.add(u2);
        // In a binary field a sum is zero only when its terms are equal, so b zero means the
        // scaled x values match; matching s values as well send the work to twice(), otherwise the
        // result is infinity.
        if (b.isZero()) {
            if (a.isZero()) {
                return this.twice();
            }
            return curve.getInfinity();
        }
        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;
        // When the second point is the special point, this point is normalized to affine x and y,
        // the slope is formed from them and raw l2, and the result gets a z of one.
        if (x2.isZero()) {
            ECPoint normalized = this.normalize();
            ECFieldElement normalizedX = normalized.getXCoord();
            ECFieldElement normalizedY = normalized.getYCoord();
            ECFieldElement lambda = normalizedY.add(l2).divide(normalizedX);
            x3 = lambda.square().add(lambda).add(normalizedX);
            // A zero result x is returned as the special point, with the curve's b coefficient as
            // its y; twice and twicePlus do the same.
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getB());
            }
            l3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            // General case: x3 = a²·u1·u2, z3 = a·b²·z2·z1 and l3 = (a·u2 + b²)² + a·b²·z2·(l1 +
            // z1), each z factor dropped when it is one.
            ECFieldElement bSquared = b.square();
            ECFieldElement au1 = a.multiply(u1);
            ECFieldElement au2 = a.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getB());
            }
            ECFieldElement abz2 = a.multiply(bSquared);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(bSquared).squarePlusProduct(abz2, l1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
        }
        return new CurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement xCoord = this.x;
        ECFieldElement lambda = this.y;
        // Infinity and the special point return raw y unchanged; otherwise y = (raw y + x)·x,
        // divided by z only when z is not one.
        if (!this.isInfinity() && !xCoord.isZero()) {
            ECFieldElement result = lambda.add(xCoord).multiply(xCoord);
            ECFieldElement z = this.zs[0];
            return !z.isOne() ? result.divide(z) : result;
        }
        return lambda;
    }

    @Override
    protected boolean getCompressionYTilde() {
        ECFieldElement rawX = this.getRawXCoord();
        boolean result;
        // A zero raw x gives false; otherwise the result is whether the low bits of the raw x and
        // raw y differ.
        if (rawX.isZero()) {
            result = false;
        } else if (this.getRawYCoord().testBitZero() != rawX.testBitZero()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public ECPoint twice() {
        if (this.isInfinity()) {
            return this;
        }
        ECCurve curve = this.getCurve();
        ECFieldElement x1 = this.x;
        // Doubling the special point gives infinity.
        if (x1.isZero()) {
            return curve.getInfinity();
        }
        ECFieldElement l1 = this.y;
        ECFieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        ECFieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.square();
        }

        // t = l1² + l1·z1, which becomes l1² + l1 when z1 is one; z1² is skipped in that case
        // because it equals z1.
        ECFieldElement t;
        if (z1IsOne) {
            t = l1.square().add(l1);
        } else {
            t = l1.add(z1).multiply(l1);
        }

        if (t.isZero()) {
            return new CurvePoint(curve, t, curve.getB());
        }
        // x3 = t² and z3 = t·z1²; below, t2 is z1⁴, or z1 itself when z1 is one.
        ECFieldElement x3 = t.square();
        ECFieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Squared);
        }

        ECFieldElement t1 = l1.add(x1).square();
        ECFieldElement t2 = !z1IsOne ? z1Squared.square() : z1;
        ECFieldElement l3 = t1.add(t).add(z1Squared).multiply(t1).add(t2).add(x3).add(z3);
        return new CurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public ECPoint negate() {
        if (this.isInfinity()) {
            return this;
        }
        ECFieldElement xCoord = this.x;
        // The special point is its own negative.
        if (xCoord.isZero()) {
            return this;
        }
        ECFieldElement lambda = this.y;
        ECFieldElement z = this.zs[0];
        ECCurve curve = this.curve;
        // Negation adds z to the raw y and keeps x and z; adding z twice cancels out, so negating
        // twice gives back the same coordinates.
        ECFieldElement negatedLambda = lambda.add(z);
        return new CurvePoint(curve, xCoord, negatedLambda, new ECFieldElement[]{z});
    }

    @Override
    public ECPoint twicePlus(ECPoint other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this.twice();
        }
        ECCurve curve = this.getCurve();
        ECFieldElement x1 = this.x;
        // Doubling the special point gives infinity, so the result is just other.
        if (x1.isZero()) {
            return other;
        }
        ECFieldElement x2 = other.getRawXCoord();
        ECFieldElement z2 = other.getZCoord(0);
        // The one-pass formula needs an ordinary second point with z of one; any other case falls
        // back to twice() followed by add().
        if (!x2.isZero() && z2.isOne()) {
            ECFieldElement l1 = this.y;
            ECFieldElement z1 = this.zs[0];
            ECFieldElement l2 = other.getRawYCoord();
            ECFieldElement x1Squared = x1.square();
            ECFieldElement l1Squared = l1.square();
            ECFieldElement z1Squared = z1.square();
            ECFieldElement t = l1Squared.add(l1.multiply(z1));
            ECFieldElement l2PlusOne = l2.addOne();
            ECFieldElement a = l2PlusOne.multiply(z1Squared).add(l1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            ECFieldElement x2Z1Squared = x2.multiply(z1Squared);
            ECFieldElement b = x2Z1Squared.add(t).square();
            // Both a and b zero hand the work to other.twice(); b zero alone gives infinity, and a
            // zero alone gives the special point.
            if (b.isZero()) {
                if (a.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (a.isZero()) {
                return new CurvePoint(curve, a, curve.getB());
            }
            ECFieldElement x3 = a.square().multiply(x2Z1Squared);
            ECFieldElement z3 = a.multiply(b).multiply(z1Squared);
            ECFieldElement l3 = a.add(b).square().multiplyPlusProduct(t, l2PlusOne, z3);
            return new CurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
        }
        return this.twice().add(other);
    }
}
