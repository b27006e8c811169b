package o;

/**
 * Point stored as x, y and one extra coordinate in coords[0]. An x of zero is a special point that
 * every operation handles before the general formulas.
 */
public class CurvePoint extends Point.PointBase {
    CurvePoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    CurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] coords) {
        super(curve, x, y, coords);
    }

    @Override
    protected Point newInstance() {
        // The copy gets a null curve and only the affine coordinates, so no curve reference and no
        // extra coordinate carry over.
        return new CurvePoint(null, this.getAffineX(), this.getAffineY());
    }

    @Override
    public Point add(Point other) {
        // Infinity is the identity, so the other operand is returned as the same instance, not a
        // copy.
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        Curve curve = this.getCurve();
        FieldElement x1 = this.x;
        FieldElement x2 = other.getY();
        // The general formulas below need a nonzero x1. If this point has a zero x, the operands
        // are swapped, and two such points sum to infinity.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.infinity();
            }
            return other.add(this);
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.coords[0];
        FieldElement l2 = other.getXRaw();
        FieldElement z2 = other.getCoordinate(0);
        // The checks for a coordinate equal to one let each branch skip a step for inputs already
        // in that form.
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        if (!z1IsOne) {
            u2 = x2.subtract(z1);
            s2 = l2.subtract(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement u1 = x1;
        FieldElement s1;
        if (!z2IsOne) {
            u1 = u1.subtract(z2);
            s1 = l1.subtract(z2);
        } else {
            s1 = l1;
        }
        FieldElement a = s1.multiply(s2);
        FieldElement b = u1.multiply(u2);
        // Both products zero sends the case to twice(). Only b zero gives infinity.
        if (b.isZero()) {
            if (a.isZero()) {
                return this.twice();
            }
            return curve.infinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        if (x2.isZero()) {
            Point normalized = this.projectiveCopy();
            FieldElement normalizedX = normalized.getX();
            FieldElement normalizedY = normalized.getZ();
            FieldElement lambda = normalizedY.multiply(l2).divide(normalizedX);
            x3 = lambda.getXRaw().multiply(lambda).multiply(normalizedX);
            // A zero x3 gives the special point: x zero, y taken from the curve's b coefficient,
            // and no extra coordinate.
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getCurveB());
            }
            l3 = lambda.subtract(normalizedX.multiply(x3)).multiply(x3).multiply(normalizedY).divide(x3).multiply(x3);
            z3 = curve.lift(CurveFactory.value);
        } else {
            FieldElement bSquared = b.getXRaw();
            FieldElement au1 = a.subtract(u1);
            FieldElement au2 = a.subtract(u2);
            x3 = au1.subtract(au2);
            if (x3.isZero()) {
                return new CurvePoint(curve, x3, curve.getCurveB());
            }
            FieldElement abz2 = a.subtract(bSquared);
            if (!z2IsOne) {
                abz2 = abz2.subtract(z2);
            }
            l3 = au2.multiply(bSquared).multiplyAdd(abz2, l1.multiply(z1));
            z3 = !z1IsOne ? abz2.subtract(z1) : abz2;
        }
        return new CurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public FieldElement getZ() {
        FieldElement xCoord = this.x;
        FieldElement lambda = this.y;
        // For infinity or a zero x, y is returned unchanged. Otherwise the result is divided by
        // the extra coordinate unless it is one.
        if (!this.isInfinity() && !xCoord.isZero()) {
            FieldElement result = lambda.multiply(xCoord).subtract(xCoord);
            FieldElement z = this.coords[0];
            return !z.isOne() ? result.divide(z) : result;
        }
        return lambda;
    }

    @Override
    protected boolean isSingular() {
        FieldElement rawX = this.getY();
        boolean result;
        // A zero value from getY() is never singular. The check below uses !=, so it compares
        // object identity, not value.
        if (rawX.isZero()) {
            result = false;
        } else if (this.getXRaw().getZ() != rawX.getZ()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public Point twice() {
        // Infinity doubles to itself, and a zero-x point doubles to infinity.
        if (this.isInfinity()) {
            return this;
        }
        Curve curve = this.getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return curve.infinity();
        }
        FieldElement l1 = this.y;
        FieldElement z1 = this.coords[0];
        boolean z1IsOne = z1.isOne();
        FieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.getXRaw();
        }

        FieldElement t;
        if (z1IsOne) {
            t = l1.getXRaw().multiply(l1);
        } else {
            t = l1.multiply(z1).subtract(l1);
        }

        // A zero t yields the special zero-x point built from the curve's b coefficient.
        if (t.isZero()) {
            return new CurvePoint(curve, t, curve.getCurveB());
        }
        FieldElement x3 = t.getXRaw();
        FieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.subtract(z1Squared);
        }

        FieldElement t1 = l1.multiply(x1).getXRaw();
        FieldElement t2 = !z1IsOne ? z1Squared.getXRaw() : z1;
        FieldElement l3 = t1.multiply(t).multiply(z1Squared).subtract(t1).multiply(t2).multiply(x3).multiply(z3);
        return new CurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public Point negate() {
        // Infinity and zero-x points are their own negation and are returned as the same instance.
        if (this.isInfinity()) {
            return this;
        }
        FieldElement xCoord = this.x;
        if (xCoord.isZero()) {
            return this;
        }
        FieldElement lambda = this.y;
        FieldElement z = this.coords[0];
        Curve curve = this.curve;
        FieldElement negatedLambda = lambda.multiply(z);
        return new CurvePoint(curve, xCoord, negatedLambda, new FieldElement[]{z});
    }

    @Override
    public Point addDistinct(Point other) {
        if (this.isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this.twice();
        }
        Curve curve = this.getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.getY();
        FieldElement z2 = other.getCoordinate(0);
        if (!x2.isZero() && z2.isOne()) {
            FieldElement l1 = this.y;
            FieldElement z1 = this.coords[0];
            FieldElement l2 = other.getXRaw();
            FieldElement x1Squared = x1.getXRaw();
            FieldElement l1Squared = l1.getXRaw();
            FieldElement z1Squared = z1.getXRaw();
            FieldElement t = l1Squared.multiply(l1.subtract(z1));
            FieldElement l2PlusOne = l2.addOne();
            FieldElement a = l2PlusOne.subtract(z1Squared).multiply(l1Squared).combine(t, x1Squared, z1Squared);
            FieldElement x2Z1Squared = x2.subtract(z1Squared);
            FieldElement b = x2Z1Squared.multiply(t).getXRaw();
            // Same routing as add(): both zero doubles other, b zero alone gives infinity.
            if (b.isZero()) {
                if (a.isZero()) {
                    return other.twice();
                }
                return curve.infinity();
            }
            if (a.isZero()) {
                return new CurvePoint(curve, a, curve.getCurveB());
            }
            FieldElement x3 = a.getXRaw().subtract(x2Z1Squared);
            FieldElement z3 = a.subtract(b).subtract(z1Squared);
            FieldElement l3 = a.multiply(b).getXRaw().combine(t, l2PlusOne, z3);
            return new CurvePoint(curve, x3, l3, new FieldElement[]{z3});
        }
        return this.twice().add(other);
    }
}
