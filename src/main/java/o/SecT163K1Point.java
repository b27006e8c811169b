/*
 * Extends assignParent.Instrument with operations on a point held as x (InstrumentAction), y
 * (values) and one z (toString[0]): the two-point $values(other), the one-point a(),
 * isLogoutPending() and valueOf(other), whose general path is a().$values(other). The operations
 * return early when an operand reports HaptikSDK$b() or has an x under ag$a(). They skip
 * multiplying by a z for which HaptikSDK$a() holds. Results are new SecT163K1Point objects with a
 * one-element z array. Most methods read the curve through ag$a(); isLogoutPending reads the
 * valueOf field instead.
 */
package o;

public class SecT163K1Point extends assignParent.Instrument {
    SecT163K1Point(registerDependent curve, tryCommit x, tryCommit y) {
        super(curve, x, y);
    }

    SecT163K1Point(registerDependent curve, tryCommit x, tryCommit y, tryCommit[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    protected assignParent $values() {
        return new SecT163K1Point(null, InstrumentAction(), valueOf());
    }

    @Override
    public assignParent $values(assignParent other) {
        // When either operand reports HaptikSDK$b(), the result is the other operand, unchanged.
        if (HaptikSDK$b()) {
            return other;
        }
        if (other.HaptikSDK$b()) {
            return this;
        }
        registerDependent curve = ag$a();
        tryCommit x1 = InstrumentAction;
        tryCommit x2 = other.ah$b();
        // If this x has ag$a(), both x values under ag$a() give curve.HaptikSDK$e(); otherwise the
        // operands are swapped, so that in the new call the x under ag$a() belongs to the argument
        // and the x2.ag$a() branch below handles it.
        if (x1.ag$a()) {
            if (x2.ag$a()) {
                return curve.HaptikSDK$e();
            }
            return other.$values(this);
        }
        tryCommit y1 = this.values;
        tryCommit z1 = toString[0];
        tryCommit y2 = other.invoke();
        tryCommit z2 = other.InstrumentAction(0);
        boolean z1IsOne = z1.HaptikSDK$a();
        tryCommit x2Scaled;
        tryCommit y2Scaled;
        // Each side's x and y are multiplied by the opposite point's z before the sums are formed;
        // a z with HaptikSDK$a() is used as is.
        if (!z1IsOne) {
            x2Scaled = x2.$values(z1);
            y2Scaled = y2.$values(z1);
        } else {
            x2Scaled = x2;
            y2Scaled = y2;
        }
        boolean z2IsOne = z2.HaptikSDK$a();
        tryCommit y1Scaled;
        if (!z2IsOne) {
            x1 = x1.$values(z2);
            y1Scaled = y1.$values(z2);
        } else {
            y1Scaled = y1;
        }
        tryCommit ySum = y1Scaled.InstrumentAction(y2Scaled);
        tryCommit xSum = x1.InstrumentAction(x2Scaled);
        // When xSum and ySum both have ag$a(), the result is a() of this point; xSum alone under
        // ag$a() gives curve.HaptikSDK$e().
        if (xSum.ag$a()) {
            if (ySum.ag$a()) {
                return a();
            }
            return curve.HaptikSDK$e();
        }
        tryCommit x3;
        tryCommit y3;
        tryCommit z3;
        // When the argument's x has ag$a(), this point is first passed through HaptikWebView() and
        // its HaptikSDK$c() and HaptikSDK$e() values feed the slope; z3 then comes from
        // curve.Instrument(registerDependency.values) rather than from z1 and z2.
        if (x2.ag$a()) {
            assignParent normalized = HaptikWebView();
            tryCommit normalizedX = normalized.HaptikSDK$c();
            tryCommit normalizedY = normalized.HaptikSDK$e();
            tryCommit slope = normalizedY.InstrumentAction(y2).valueOf(normalizedX);
            x3 = slope.invoke().InstrumentAction(slope).InstrumentAction(normalizedX).valueOf();
            // An x3 under ag$a() ends early with curve.values() as y and the z left to the
            // three-argument constructor.
            if (x3.ag$a()) {
                return new SecT163K1Point(curve, x3, curve.values());
            }
            y3 = slope.$values(normalizedX.InstrumentAction(x3)).InstrumentAction(x3)
                    .InstrumentAction(normalizedY).valueOf(x3).InstrumentAction(x3);
            z3 = curve.Instrument(registerDependency.values);
        } else {
            tryCommit xSumSquared = xSum.invoke();
            tryCommit product1 = ySum.$values(x1);
            tryCommit product2 = ySum.$values(x2Scaled);
            x3 = product1.$values(product2);
            if (x3.ag$a()) {
                return new SecT163K1Point(curve, x3, curve.values());
            }
            tryCommit scale = ySum.$values(xSumSquared);
            // The scale takes in z2 only when z2 lacks HaptikSDK$a(), matching the
            // cross-multiplication above.
            if (!z2IsOne) {
                scale = scale.$values(z2);
            }
            y3 = product2.InstrumentAction(xSumSquared).InstrumentAction(scale, y1.InstrumentAction(z1));
            // When z1 has HaptikSDK$a(), the scale itself becomes z3 and one multiplication is
            // saved.
            z3 = !z1IsOne ? scale.$values(z1) : scale;
        }
        tryCommit[] zs = {z3};
        return new SecT163K1Point(curve, x3, y3, zs);
    }

    @Override
    public tryCommit HaptikSDK$e() {
        tryCommit x = InstrumentAction;
        tryCommit y = this.values;
        if (!HaptikSDK$b() && !x.ag$a()) {
            tryCommit result = y.InstrumentAction(x).$values(x);
            tryCommit z = toString[0];
            return !z.HaptikSDK$a() ? result.valueOf(z) : result;
        }
        return y;
    }

    @Override
    protected boolean Instrument() {
        tryCommit x = ah$b();
        if (x.ag$a()) {
            return false;
        }
        return invoke().HaptikSDK$e() != x.HaptikSDK$e();
    }

    @Override
    public assignParent a() {
        if (HaptikSDK$b()) {
            return this;
        }
        registerDependent curve = ag$a();
        tryCommit x = InstrumentAction;
        if (x.ag$a()) {
            return curve.HaptikSDK$e();
        }
        tryCommit y = this.values;
        tryCommit z = toString[0];
        boolean zIsOne = z.HaptikSDK$a();
        tryCommit yz = zIsOne ? y : y.$values(z);
        tryCommit zSquared = zIsOne ? z : z.invoke();
        tryCommit t = y.invoke().InstrumentAction(yz).InstrumentAction(zSquared);
        // A t under ag$a() ends early with curve.values() as y, as in $values.
        if (t.ag$a()) {
            return new SecT163K1Point(curve, t, curve.values());
        }
        tryCommit x3 = t.invoke();
        tryCommit z3 = zIsOne ? t : t.$values(zSquared);
        tryCommit sumSquared = y.InstrumentAction(x).invoke();
        tryCommit y3 = sumSquared.InstrumentAction(t).InstrumentAction(zSquared).$values(sumSquared)
                .InstrumentAction(x3);
        tryCommit[] zs = {z3};
        return new SecT163K1Point(curve, x3, y3, zs);
    }

    @Override
    public assignParent isLogoutPending() {
        if (HaptikSDK$b()) {
            return this;
        }
        tryCommit x = InstrumentAction;
        if (x.ag$a()) {
            return this;
        }
        tryCommit y = this.values;
        tryCommit z = toString[0];
        registerDependent curve = this.valueOf;
        tryCommit negatedY = y.InstrumentAction(z);
        tryCommit[] zs = {z};
        return new SecT163K1Point(curve, x, negatedY, zs);
    }

    @Override
    public assignParent valueOf(assignParent other) {
        if (HaptikSDK$b()) {
            return other;
        }
        if (other.HaptikSDK$b()) {
            return a();
        }
        registerDependent curve = ag$a();
        tryCommit x1 = InstrumentAction;
        if (x1.ag$a()) {
            return other;
        }
        tryCommit x2 = other.ah$b();
        tryCommit z2 = other.InstrumentAction(0);
        if (!x2.ag$a() && z2.HaptikSDK$a()) {
            tryCommit y1 = this.values;
            tryCommit z1 = toString[0];
            tryCommit y2 = other.invoke();
            tryCommit x1Squared = x1.invoke();
            tryCommit y1Squared = y1.invoke();
            tryCommit z1Squared = z1.invoke();
            tryCommit y1z1 = y1.$values(z1);
            tryCommit t = z1Squared.InstrumentAction(y1Squared).InstrumentAction(y1z1);
            tryCommit aTerm = y2.$values(z1Squared).InstrumentAction(y1Squared).values(t, x1Squared, z1Squared);
            tryCommit x2z1Squared = x2.$values(z1Squared);
            tryCommit bTerm = x2z1Squared.InstrumentAction(t).invoke();
            // bTerm and aTerm both under ag$a() give other.a(); bTerm alone gives
            // curve.HaptikSDK$e(); aTerm alone ends early with curve.values() as y.
            if (bTerm.ag$a()) {
                if (aTerm.ag$a()) {
                    return other.a();
                }
                return curve.HaptikSDK$e();
            }
            if (aTerm.ag$a()) {
                return new SecT163K1Point(curve, aTerm, curve.values());
            }
            tryCommit x3 = aTerm.invoke().$values(x2z1Squared);
            tryCommit z3 = aTerm.$values(bTerm).$values(z1Squared);
            tryCommit y3 = aTerm.InstrumentAction(bTerm).invoke()
                    .values(t, y2.valueOf(), z3);
            tryCommit[] zs = {z3};
            return new SecT163K1Point(curve, x3, y3, zs);
        }
        return a().$values(other);
    }
}
