/*
 * Implements point arithmetic on a binary-field elliptic curve for Bouncy Castle, storing each
 * point as x, a stored y value and one z coordinate. Affine y is not stored directly: getYCoord
 * rebuilds it as (stored y + x)·x, divided by z unless z is one, and negate, add, twice and
 * twicePlus all work on this stored form. A point whose x is zero is treated as its own negative,
 * so doubling it gives infinity, and a sum that lands on it is rebuilt with y equal to the square
 * root of the curve's b. add and twicePlus take cheaper paths when a z coordinate is one.
 */
package app;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public class BinaryCurvePoint extends ECPoint.AbstractF2m {
    /**
     * Builds a point from raw coordinates; zs[0] is the z value that every arithmetic method
     * reads.
     */
    BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * Builds a point from x and stored y only, as the x-zero results and detach do.
     */
    BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    @Override
    protected ECPoint detach() {
        // The copy carries no curve, only the affine x and y.
        return new BinaryCurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint add(ECPoint parent) {
        // Infinity is the identity, so the other operand comes back unchanged.
        if (isInfinity()) {
            return parent;
        }
        if (parent.isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        ECFieldElement x1 = this.x;
        ECFieldElement root = parent.getRawXCoord();

        if (x1.isZero()) {
            // Two x-zero points are the same point, which is its own negative, so their sum is
            // infinity; otherwise the operands swap so that the x-zero point becomes parent and
            // the root.isZero branch below handles it.
            return (root.isZero()) ? curve.getInfinity() : parent.add(this);
        }

        ECFieldElement constant = this.y;
        ECFieldElement z1 = this.zs[0];
        ECFieldElement constant2 = parent.getRawYCoord();
        ECFieldElement constant1 = parent.getZCoord(0);

        ECFieldElement root1;
        ECFieldElement constant3;

        boolean constantIsOne = z1.isOne();

        // When this point's z is one, the other point's x and y need no scaling to a common z.
        if (constantIsOne) {
            // no adjustment to constants needed
            root1 = root;
            constant3 = constant2;
        } else {
            // adjust constants
            root1 = root.multiply(z1);
            constant3 = constant2.multiply(z1);
        }

        ECFieldElement s1;
        boolean constant1IsOne = constant1.isOne();

        if (constant1IsOne) {
            s1 = constant;
        } else {
            x1 = x1.multiply(constant1);
            s1 = constant.multiply(constant1);
        }

        // In a binary field addition is also subtraction, so a and b are the differences of the
        // scaled y values and of the scaled x values.
        ECFieldElement a = s1.add(constant3);
        ECFieldElement b = x1.add(root1);

        // equal x: the points are either equal or opposite
        if (b.isZero()) return a.isZero()
                ? twice()
                : curve.getInfinity();

        ECFieldElement x3;
        ECFieldElement l3;
        ECFieldElement z3;

        if (root.isZero()) {
            // the other point has x zero: work from this point's normalized coordinates
            ECPoint normalized = normalize();
            ECFieldElement nx = normalized.getXCoord();
            ECFieldElement ny = normalized.getYCoord();
            ECFieldElement lambda = ny.add(constant2).divide(nx);
            x3 = lambda.square().add(lambda).add(nx).addOne();
            // A zero x means the sum is the x-zero point, whose y satisfies y² = b, hence the
            // square root of b.
            if (x3.isZero()) {
                return new BinaryCurvePoint(curve, x3, curve.getB().sqrt());
            }
            l3 = lambda.multiply(nx.add(x3)).add(x3)
                    .add(ny).divide(x3).add(x3);
            // This branch works from affine values, so the result gets z equal to one.
            z3 = curve.fromBigInteger(ECConstants.ONE);
        } else {
            // General case: new x, stored y and z come from a, b, b² and the scaled x values, with
            // both input z values folded into z3.
            ECFieldElement bSquared = b.square();
            ECFieldElement au1 = a.multiply(x1);
            ECFieldElement au2 = a.multiply(root1);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new BinaryCurvePoint(curve, x3, curve.getB().sqrt());
            }
            ECFieldElement abz2 = a.multiply(bSquared);
            if (!constant1IsOne) {
                abz2 = abz2.multiply(constant1);
            }
            l3 = au2.add(bSquared).squarePlusProduct(abz2, constant.add(z1));
            z3 = !constantIsOne ? abz2.multiply(z1) : abz2;
        }

        return new BinaryCurvePoint(curve, x3, l3, new ECFieldElement[]{z3});
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement c = this.x;
        ECFieldElement d = this.y;

        // y derived from the stored x, y and z
        if (!isInfinity() && !c.isZero()) {
            c = d.add(c).multiply(c);
            d = this.zs[0];
            if (!d.isOne()) {
                c = c.divide(d);
            }
            return c;
        }
        return d;
    }

    @Override
    protected boolean getCompressionYTilde() {
        // The compression bit is set when bit zero of stored y differs from bit zero of x; an
        // x-zero point yields false.
        return (!getRawXCoord().isZero() && getRawYCoord().testBitZero() != getRawXCoord().testBitZero());
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }

        ECCurve tringParent = getCurve();
        ECFieldElement e = this.x;

        // An x-zero point is its own negative, so doubling it gives infinity.
        if (this.x.isZero()) return tringParent.getInfinity();
        ECFieldElement f = this.y;
        ECFieldElement g = this.zs[0];
        boolean g_n_1 = g.isOne();
        // With z one, y·z and z² reduce to y and one, which saves two multiplications.
        ECFieldElement mg = g_n_1 ? f : f.multiply(g);
        ECFieldElement mh = g_n_1 ? g : g.square();

        // mf = y² + y·z + z² in the stored form; squared it becomes the new x, and multiplied by
        // z² it becomes the new z.
        ECFieldElement mf = f.square().add(mg)
                .add(mh);
        // A zero mf gives the x-zero point, with y the square root of b.
        if (mf.isZero()) {
            return new BinaryCurvePoint(tringParent, mf,
                    tringParent.getB().sqrt()
            );
        }

        ECFieldElement me = mf.square();
        ECFieldElement mb = g_n_1 ? mf : mf.multiply(mh);
        ECFieldElement md = g_n_1 ? e : e.multiply(g);

        // The new stored y is (x·z)² + mf·y·z + new x + new z, the first two terms from a single
        // squarePlusProduct call.
        ECFieldElement mc = md.squarePlusProduct(mf, mg)
                .add(me).add(mb);

        return (new BinaryCurvePoint(tringParent, me, mc, new ECFieldElement[]{mb}));
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement g = this.x;
        // An x-zero point is its own negative.
        if (g.isZero()) {
            return this;
        }

        ECFieldElement f = this.y;
        ECFieldElement h = this.zs[0];

        ECCurve nt = this.curve;

        // Negation in this form adds z to the stored y and keeps x and z; with z one, a stored y
        // of y becomes y + 1.
        ECFieldElement mf = f.add(h);
        ECFieldElement mh = h;

        return new BinaryCurvePoint(nt, g, mf, new ECFieldElement[]{mh});
    }

    @Override
    public ECPoint twicePlus(ECPoint m) {
        // If this point is infinity, m comes back; if m is infinity, the result is twice().
        if (isInfinity()) {
            return m;
        }
        if (m.isInfinity()) {
            return twice();
        }

        // Computes 2·this + m in one pass from this point's stored coordinates and m's affine x
        // and y.
        ECCurve curve = getCurve();
        ECFieldElement x1 = this.x;
        // Doubling an x-zero point gives infinity, so 2·this + m is just m.
        if (x1.isZero()) {
            return m;
        }
        ECFieldElement v = m.getRawXCoord();

        ECFieldElement s = m.getZCoord(0);
        // The formula below needs m affine with a nonzero x; otherwise it falls back to twice()
        // followed by add.
        if (v.isZero() || !s.isOne()) return twice().add(m);

        ECFieldElement b = this.y;
        ECFieldElement c = this.zs[0];
        ECFieldElement d = m.getRawYCoord();
        // g, h and sf are x², y² and z²; t = z² + y² + y·z is the same quantity that twice() calls
        // mf.
        ECFieldElement g = x1.square();
        ECFieldElement h = b.square();

        ECFieldElement sf = c.square();
        ECFieldElement u = b.multiply(c);
        ECFieldElement t = sf.add(h).add(u);
        // w = (m.y·z² + y²)·t + x²·z², mg = m.x·z² and r = (mg + t)²; the result's x, y and z all
        // follow from these.
        ECFieldElement w = d.multiply(sf);
        w = w.add(h).multiplyPlusProduct(t, g, sf);
        ECFieldElement mg = v.multiply(sf);
        ECFieldElement r = mg.add(t).square();

        // When r is zero, the result is m.twice() if w is also zero, and infinity otherwise.
        if (r.isZero()) return w.isZero() ? m.twice() : curve.getInfinity();

        // A zero w means the result has x zero, so y is the square root of b.
        if (w.isZero()) return new BinaryCurvePoint(curve, w, curve.getB().sqrt());

        // The new x is w²·m.x·z², the new z is w·r·z², and the new stored y is (w + r)²·t + (m.y +
        // 1)·new z.
        ECFieldElement q = w.multiply(r);
        ECFieldElement f = w.square();
        ECFieldElement j = q.multiply(sf);

        ECFieldElement mf = w.add(r).square()
                .multiplyPlusProduct(t, d.addOne(), j);
        f = f.multiply(mg);
        return new BinaryCurvePoint(curve, f, mf, new ECFieldElement[]{j});
    }
}
