package app;

public class BinaryCurvePoint extends CurvePoint.AbstractBinary {
    BinaryCurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    BinaryCurvePoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    @Override
    protected CurvePoint createInstance() {
        // The copy keeps only the affine coordinates and carries no curve.
        return new BinaryCurvePoint(null, getAffineX(), getAffineY());
    }

    @Override
    public CurvePoint add(CurvePoint parent) {
        // Infinity is the identity, so the other operand comes back unchanged.
        if (isInfinity()) {
            return parent;
        }
        if (parent.isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x1 = this.x;
        FieldElement root = parent.getRawX();

        if (x1.isZero()) {
            // If both x values are zero the result is infinity. Otherwise the operands swap, and
            // when the other point is also of this class its nonzero x keeps that call from coming
            // back here.
            return (root.isZero()) ? curve.getInfinity() : parent.add(this);
        }

        FieldElement constant = this.y;
        FieldElement z1 = this.zs[0];
        FieldElement constant2 = parent.getRawY();
        FieldElement constant1 = parent.getZ(0);

        FieldElement root1;
        FieldElement constant3;

        // A Z of one means the point is affine, so the scaling multiplications are skipped.
        boolean constantIsOne = z1.isOne();

        if (constantIsOne) {
            // no adjustment to constants needed
            root1 = root;
            constant3 = constant2;
        } else {
            // adjust constants
            root1 = root.multiply(z1);
            constant3 = constant2.multiply(z1);
        }

        FieldElement s1;
        boolean constant1IsOne = constant1.isOne();

        if (constant1IsOne) {
            s1 = constant;
        } else {
            x1 = x1.multiply(constant1);
            s1 = constant.multiply(constant1);
        }

        FieldElement a = s1.add(constant3);
        FieldElement b = x1.add(root1);

        // equal x: the points are either equal or opposite
        if (b.isZero()) return a.isZero()
                ? negate()
                : curve.getInfinity();

        FieldElement x3;
        FieldElement l3;
        FieldElement z3;

        if (root.isZero()) {
            // the other point has x zero: work from this point's normalized coordinates
            CurvePoint normalized = normalize();
            FieldElement nx = normalized.getX();
            FieldElement ny = normalized.simplify();
            FieldElement lambda = ny.add(constant2).divide(nx);
            x3 = lambda.square().add(lambda).add(nx).addOne();
            if (x3.isZero()) {
                // A zero x result is built with y set to the square root of the curve's b, and
                // with no Z.
                return new BinaryCurvePoint(curve, x3, curve.getB().sqrt());
            }
            l3 = lambda.multiply(nx.add(x3)).add(x3)
                    .add(ny).divide(x3).add(x3);
            z3 = curve.fromInteger(CurveConstants.ONE);
        } else {
            FieldElement bSquared = b.square();
            FieldElement au1 = a.multiply(x1);
            FieldElement au2 = a.multiply(root1);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new BinaryCurvePoint(curve, x3, curve.getB().sqrt());
            }
            FieldElement abz2 = a.multiply(bSquared);
            if (!constant1IsOne) {
                abz2 = abz2.multiply(constant1);
            }
            l3 = au2.add(bSquared).squarePlusProduct(abz2, constant.add(z1));
            z3 = !constantIsOne ? abz2.multiply(z1) : abz2;
        }

        return new BinaryCurvePoint(curve, x3, l3, new FieldElement[]{z3});
    }

    @Override
    public FieldElement simplify() {
        FieldElement c = this.x;
        FieldElement d = this.y;

        // y derived from the stored x, y and z
        if (!isInfinity() && !c.isZero()) {
            // y is (L + x) times x, divided by Z unless Z is one.
            c = d.add(c).multiply(c);
            d = this.zs[0];
            if (!d.isOne()) {
                c = c.divide(d);
            }
            return c;
        }
        // At infinity or with x zero, the stored y is returned as it is.
        return d;
    }

    @Override
    protected boolean hasChanged() {
        // True only when x is nonzero and the lowest bits of the raw y and the raw x differ.
        return (!getRawX().isZero() && getRawY().lowBit() != getRawX().lowBit());
    }

    @Override
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }

        Curve tringParent = getCurve();
        FieldElement e = this.x;

        // A point with x zero maps to infinity.
        if (this.x.isZero()) return tringParent.getInfinity();
        FieldElement f = this.y;
        FieldElement g = this.zs[0];
        boolean g_n_1 = g.isOne();
        FieldElement mg = g_n_1 ? f : f.multiply(g);
        FieldElement mh = g_n_1 ? g : g.square();

        FieldElement mf = f.square().add(mg)
                .add(mh);
        // A zero x result gets y equal to the square root of b.
        if (mf.isZero()) {
            return new BinaryCurvePoint(tringParent, mf,
                    tringParent.getB().sqrt()
            );
        }

        FieldElement me = mf.square();
        FieldElement mb = g_n_1 ? mf : mf.multiply(mh);
        FieldElement md = g_n_1 ? e : e.multiply(g);

        FieldElement mc = md.squarePlusProduct(mf, mg)
                .add(me).add(mb);

        return (new BinaryCurvePoint(tringParent, me, mc, new FieldElement[]{mb}));
    }

    @Override
    public CurvePoint abs() {
        if (isInfinity()) {
            return this;
        }

        FieldElement g = this.x;
        if (g.isZero()) {
            return this;
        }

        FieldElement f = this.y;
        FieldElement h = this.zs[0];

        Curve nt = this.curve;

        FieldElement mf = f.add(h);
        FieldElement mh = h;

        return new BinaryCurvePoint(nt, g, mf, new FieldElement[]{mh});
    }

    @Override
    public CurvePoint multiply(CurvePoint m) {
        // If this point is infinity, m comes back; if m is infinity, the result is negate().
        if (isInfinity()) {
            return m;
        }
        if (m.isInfinity()) {
            return negate();
        }

        Curve curve = getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            return m;
        }
        FieldElement v = m.getRawX();

        FieldElement s = m.getZ(0);
        // The formula below needs m affine with a nonzero x; otherwise it falls back to negate()
        // followed by add.
        if (v.isZero() || !s.isOne()) return negate().add(m);

        FieldElement b = this.y;
        FieldElement c = this.zs[0];
        FieldElement d = m.getRawY();
        FieldElement g = x1.square();
        FieldElement h = b.square();

        FieldElement sf = c.square();
        FieldElement u = b.multiply(c);
        FieldElement t = sf.add(h).add(u);
        FieldElement w = d.multiply(sf);
        w = w.add(h).multiplyPlusProduct(t, g, sf);
        FieldElement mg = v.multiply(sf);
        FieldElement r = mg.add(t).square();

        // When r is zero, the result is m.negate() if w is also zero, and infinity otherwise.
        if (r.isZero()) return w.isZero() ? m.negate() : curve.getInfinity();

        // A zero w becomes the x of the result, paired with the square root of b.
        if (w.isZero()) return new BinaryCurvePoint(curve, w, curve.getB().sqrt());

        FieldElement q = w.multiply(r);
        FieldElement f = w.square();
        FieldElement j = q.multiply(sf);

        FieldElement mf = w.add(r).square()
                .multiplyPlusProduct(t, d.addOne(), j);
        f = f.multiply(mg);
        return new BinaryCurvePoint(curve, f, mf, new FieldElement[]{j});
    }
}
