package app;

public class BinaryFieldCurvePoint extends CurvePoint.Binary {
    BinaryFieldCurvePoint(Curve curve,
            FieldElement x,
            FieldElement y) {
        super(curve, x, y);
    }

    BinaryFieldCurvePoint(
            Curve curve,
            FieldElement x,
            FieldElement y,
            FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    protected CurvePoint detached() {
        return new BinaryFieldCurvePoint(null, affineX(), affineY());
    }

    @Override
    public CurvePoint add(CurvePoint other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x1 = x;
        FieldElement x2 = other.rawX();
        if (x1.isZeroElement()) {
            if (x2.isZeroElement()) {
                return curve.infinity();
            }
            return other.add(this);
        }
        FieldElement l1 = this.y;
        FieldElement z1 = zs[0];
        FieldElement l2 = other.rawY();
        FieldElement z2 = other.rawZ(0);
        boolean z1Negative = z1.isNegative();
        FieldElement u2;
        FieldElement s2;
        if (!z1Negative) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2Negative = z2.isNegative();
        FieldElement s1;
        if (!z2Negative) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        FieldElement lSum = s1.add(s2);
        FieldElement xSum = x1.add(u2);
        if (xSum.isZeroElement()) {
            if (lSum.isZeroElement()) {
                return doubled();
            }
            return curve.infinity();
        }
        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        if (x2.isZeroElement()) {
            // the other point has a zero x coordinate, so work from the normalized form of this one
            CurvePoint normalized = normalized();
            FieldElement normalizedX = normalized.xCoord();
            FieldElement normalizedY = normalized.toOne();
            FieldElement l = normalizedY.add(l2).divide(normalizedX);
            x3 = l.square().add(l).add(normalizedX).plusOne();
            if (x3.isZeroElement())
                return new BinaryFieldCurvePoint(curve, x3, curve.coefficientB().sqrt());
            l3 = l.multiply(normalizedX.add(x3)).add(x3)
                    .add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromNumber(CurveConstants.ONE);
        } else {
            FieldElement xSumSquared = xSum.square();
            FieldElement au1 = lSum.multiply(x1);
            FieldElement au2 = lSum.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZeroElement())
                return new BinaryFieldCurvePoint(curve, x3, curve.coefficientB().sqrt());
            FieldElement abz2 = lSum.multiply(xSumSquared);
            if (!z2Negative) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(xSumSquared).squarePlusProduct(abz2, l1.add(z1));
            z3 = !z1Negative ? abz2.multiply(z1) : abz2;
        }
        FieldElement[] zs3 = {z3};
        return new BinaryFieldCurvePoint(curve, x3, l3, zs3);
    }

    @Override
    public FieldElement toOne() {
        FieldElement x = this.x;
        FieldElement l = this.y;
        if (!isZero() && !x.isZeroElement()) {
            FieldElement result = l.add(x).multiply(x);
            FieldElement z = zs[0];
            return !z.isNegative() ? result.divide(z) : result;
        }
        return l;
    }

    // Compares the lowest bits of the raw y and x coordinates; false when x is zero.
    @Override
    protected boolean compressionBit() {
        FieldElement x = rawX();
        if (x.isZeroElement()) {
            return false;
        }
        return rawY().lowestBit() != x.lowestBit();
    }

    @Override
    public CurvePoint doubled() {
        if (isZero()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x1 = x;
        if (x1.isZeroElement()) {
            return curve.infinity();
        }
        FieldElement l1 = this.y;
        FieldElement z1 = zs[0];
        boolean z1Negative = z1.isNegative();
        FieldElement l1z1 = z1Negative ? l1 : l1.multiply(z1);
        FieldElement z1Squared = z1Negative ? z1 : z1.square();
        FieldElement t = l1.square()
                .add(l1z1)
                .add(z1Squared);
        if (t.isZeroElement()) {
            return new BinaryFieldCurvePoint(curve, t, curve.coefficientB().sqrt());
        }
        FieldElement x3 = t.square();
        FieldElement z3 = z1Negative ? t : t.multiply(z1Squared);
        FieldElement l3 = (!z1Negative ? x1.multiply(z1) : x1).squarePlusProduct(t, l1z1)
                .add(x3).add(z3);
        FieldElement[] zs3 = {z3};
        return new BinaryFieldCurvePoint(curve, x3, l3, zs3);
    }

    @Override
    public CurvePoint negate() {
        if (isZero()) {
            return this;
        }
        FieldElement x = this.x;
        if (x.isZeroElement()) {
            return this;
        }
        FieldElement l = this.y;
        FieldElement z = zs[0];
        Curve curve = this.curve;
        FieldElement negatedL = l.add(z);
        return new BinaryFieldCurvePoint(curve, x, negatedL, new FieldElement[]{z});
    }

    // Returns this point doubled plus the other point.
    @Override
    public CurvePoint doubledPlus(CurvePoint other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return doubled();
        }
        Curve curve = getCurve();
        FieldElement x1 = x;
        if (x1.isZeroElement()) {
            return other;
        }
        FieldElement x2 = other.rawX();
        FieldElement z2 = other.rawZ(0);
        if (!x2.isZeroElement()
                && z2.isNegative()) {
            FieldElement l1 = this.y;
            FieldElement z1 = zs[0];
            FieldElement l2 = other.rawY();
            FieldElement x1Squared = x1.square();
            FieldElement l1Squared = l1.square();
            FieldElement z1Squared = z1.square();
            FieldElement l1z1 = l1.multiply(z1);
            FieldElement t = z1Squared.add(l1Squared).add(l1z1);
            FieldElement a = l2.multiply(z1Squared).add(l1Squared)
                    .multiplyPlusProduct(t, x1Squared, z1Squared);
            FieldElement x2z1Squared = x2.multiply(z1Squared);
            FieldElement b = x2z1Squared.add(t).square();
            if (b.isZeroElement()) {
                if (a.isZeroElement()) {
                    return other.doubled();
                }
                return curve.infinity();
            }
            if (a.isZeroElement()) {
                return new BinaryFieldCurvePoint(curve, a, curve.coefficientB().sqrt());
            }
            FieldElement x3 = a.square().multiply(x2z1Squared);
            FieldElement z3 = a.multiply(b).multiply(z1Squared);
            FieldElement l3 = a.add(b).square()
                    .multiplyPlusProduct(t, l2.plusOne(), z3);
            return new BinaryFieldCurvePoint(curve, x3, l3, new FieldElement[]{z3});
        }
        return doubled().add(other);
    }
}
