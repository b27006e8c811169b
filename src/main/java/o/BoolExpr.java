/*
 * Holds a value as two setIconSpaceReserved fields, InstrumentAction and values, plus a
 * one-element term array. Such values are combined using in-place array helpers from setFragment
 * and PreferenceGroup$PreferencePositionCallback, which also supplies the scratch arrays.
 * $values(expr1) combines two values and a() transforms one alone; aj$a and valueOf(expr1) call
 * a() first and then combine. A side reporting HaptikSDK$b() acts as neutral, so combining with it
 * returns the other side. Degenerate cases return the shared registerDependent's HaptikSDK$e(),
 * and every other result is a new BoolExpr.
 */
package o;

/**
 * Three-term value built from setIconSpaceReserved elements, combined with the
 * arithmetic helpers in setFragment and PreferenceGroup$PreferencePositionCallback.
 */
public class BoolExpr extends assignParent.valueOf {

    BoolExpr(registerDependent dependent, tryCommit canonicalForm, tryCommit maxVar) {
        super(dependent, canonicalForm, maxVar);
    }

    BoolExpr(registerDependent dependent, tryCommit canonicalForm, tryCommit maxVar, tryCommit[] terms) {
        super(dependent, canonicalForm, maxVar, terms);
    }

    @Override
    protected assignParent $values() {
        // Builds a new BoolExpr from the InstrumentAction() and valueOf() accessors with a null
        // registerDependent. The term array is dropped because the three-argument constructor is
        // used.
        return new BoolExpr(null, InstrumentAction(), valueOf());
    }

    @Override
    public assignParent $values(assignParent expr1) {
        // If one side reports HaptikSDK$b(), the other side is returned untouched. Combining a
        // value with itself goes straight to a() instead of the general path.
        if (HaptikSDK$b()) return expr1;
        if (expr1.HaptikSDK$b()) return this;
        if (this == expr1) return a();

        registerDependent symtab = ag$a();
        setIconSpaceReserved A = (setIconSpaceReserved) InstrumentAction;
        setIconSpaceReserved B = (setIconSpaceReserved) values;
        setIconSpaceReserved C = (setIconSpaceReserved) expr1.HaptikSDK$c();
        setIconSpaceReserved D = (setIconSpaceReserved) expr1.HaptikSDK$e();
        setIconSpaceReserved U = (setIconSpaceReserved) toString[0];
        setIconSpaceReserved V = (setIconSpaceReserved) expr1.InstrumentAction(0);

        // a, u, v and w are scratch buffers. u and v are overwritten and reused further down, so
        // the order of the calls that follow matters when editing.
        int[] a = PreferenceGroup$PreferencePositionCallback.InstrumentAction();
        int[] u = PreferenceGroup$PreferencePositionCallback.values();
        int[] v = PreferenceGroup$PreferencePositionCallback.values();
        int[] w = PreferenceGroup$PreferencePositionCallback.values();

        // Scale C and D by U unless U reports HaptikSDK$a()
        boolean UisPositive = U.HaptikSDK$a();
        int[] c;
        int[] d;
        if (UisPositive) {
            c = C.toString;
            d = D.toString;
        } else {
            setFragment.InstrumentAction(U.toString, v);
            setFragment.$values(v, C.toString, u);
            setFragment.$values(v, U.toString, v);
            setFragment.$values(v, D.toString, v);
            c = u;
            d = v;
        }

        // Scale A and B by V unless V reports HaptikSDK$a()
        boolean VisPositive = V.HaptikSDK$a();
        int[] e;
        int[] f;
        if (VisPositive) {
            e = A.toString;
            f = B.toString;
        } else {
            setFragment.InstrumentAction(V.toString, w);
            setFragment.$values(w, A.toString, a);
            setFragment.$values(w, V.toString, w);
            setFragment.$values(w, B.toString, w);
            e = a;
            f = w;
        }

        // x and u receive the results of combining e with c and f with d, and both are tested just
        // below.
        int[] x = PreferenceGroup$PreferencePositionCallback.values();
        setFragment.InstrumentAction(e, c, x);
        setFragment.InstrumentAction(f, d, u);

        // When x passes the PreferenceGroup$PreferencePositionCallback.InstrumentAction test, the
        // outcome depends on u. If u also passes, the result is a() of this; otherwise it is the
        // registerDependent's HaptikSDK$e().
        if (PreferenceGroup$PreferencePositionCallback.InstrumentAction(x)) {
            if (PreferenceGroup$PreferencePositionCallback.InstrumentAction(u)) {
                return a();
            }
            return symtab.HaptikSDK$e();
        }

        setFragment.InstrumentAction(x, v);
        int[] z = PreferenceGroup$PreferencePositionCallback.values();
        setFragment.$values(v, x, z);
        setFragment.$values(v, e, v);
        setFragment.valueOf(z, z);

        PreferenceGroup$PreferencePositionCallback.valueOf(f, z, a);
        setFragment.InstrumentAction(PreferenceGroup$PreferencePositionCallback.Instrument(v, v, z), z);

        // X1 is seeded from w and Y1 from z, and each is then rewritten in place through its
        // toString array.
        setIconSpaceReserved X1 = new setIconSpaceReserved(w);
        setFragment.InstrumentAction(u, X1.toString);
        setFragment.InstrumentAction(X1.toString, z, X1.toString);

        setIconSpaceReserved Y1 = new setIconSpaceReserved(z);
        setFragment.InstrumentAction(v, X1.toString, Y1.toString);
        setFragment.valueOf(Y1.toString, u, a);
        setFragment.Instrument(a, Y1.toString);

        setIconSpaceReserved W = new setIconSpaceReserved(x);

        // W starts from x and takes the U and V factors back in only for the sides that were
        // scaled above. A side whose flag reported HaptikSDK$a() adds nothing.
        if (!UisPositive) {
            setFragment.$values(W.toString, U.toString, W.toString);
        }

        if (!VisPositive) {
            setFragment.$values(W.toString, V.toString, W.toString);
        }

        tryCommit[] terms = {W};
        return new BoolExpr(symtab, X1, Y1, terms);
    }

    @Override
    public assignParent a() {

        if (HaptikSDK$b()) return this;

        registerDependent symTable = ag$a();
        setIconSpaceReserved A = (setIconSpaceReserved) values;

        // When values reports ag$a(), a() returns the registerDependent's HaptikSDK$e() instead of
        // building a new BoolExpr.
        if (A.ag$a()) return symTable.HaptikSDK$e();

        setIconSpaceReserved B = (setIconSpaceReserved) InstrumentAction;
        setIconSpaceReserved C = (setIconSpaceReserved) toString[0];

        int[] x = PreferenceGroup$PreferencePositionCallback.values();
        setFragment.InstrumentAction(A.toString, x);

        int[] y = PreferenceGroup$PreferencePositionCallback.values();
        setFragment.InstrumentAction(x, y);

        int[] t = PreferenceGroup$PreferencePositionCallback.values();
        setFragment.InstrumentAction(B.toString, t);
        setFragment.InstrumentAction(PreferenceGroup$PreferencePositionCallback.Instrument(t, t, t), t);

        setFragment.$values(x, B.toString, x);

        setFragment.InstrumentAction(PreferenceGroup$OnExpandButtonClickListener.Instrument(6, x, 2, 0), x);

        int[] X = PreferenceGroup$PreferencePositionCallback.values();
        setFragment.InstrumentAction(PreferenceGroup$OnExpandButtonClickListener.valueOf(6, y, 3, 0, X), X);

        setIconSpaceReserved XB = new setIconSpaceReserved(y);
        setFragment.InstrumentAction(t, XB.toString);
        // The same setFragment step is applied to XB twice in a row, and dropping one of the calls
        // changes the result.
        setFragment.InstrumentAction(XB.toString, x, XB.toString);
        setFragment.InstrumentAction(XB.toString, x, XB.toString);

        setIconSpaceReserved YA = new setIconSpaceReserved(x);
        setFragment.InstrumentAction(x, XB.toString, YA.toString);
        setFragment.$values(YA.toString, t, YA.toString);
        setFragment.InstrumentAction(YA.toString, X, YA.toString);

        setIconSpaceReserved ZW = new setIconSpaceReserved(t);
        setFragment.HaptikSDK$a(A.toString, ZW.toString);
        // ZW is scaled by the term C only when C does not report HaptikSDK$a(), the same way U and
        // V are handled in $values(expr1).
        if (!C.HaptikSDK$a()) {
            setFragment.$values(ZW.toString, C.toString, ZW.toString);
        }

        tryCommit[] terms = {ZW};
        return new BoolExpr(symTable, XB, YA, terms);
    }

    @Override
    public assignParent aj$a() {
        // Returns this when HaptikSDK$b() holds or values reports ag$a(). Otherwise it applies a()
        // and combines that result with this.
        if (HaptikSDK$b() || values.ag$a())
            return this;
        else
            return a().$values(this);
    }

    @Override
    public assignParent isLogoutPending() {
        if (HaptikSDK$b()) return this;
        // Keeps InstrumentAction and the term array, replaces values with values.ah$a(), and
        // passes valueOf as the registerDependent.
        return new BoolExpr(valueOf, InstrumentAction, values.ah$a(), toString);
    }

    @Override
    public assignParent valueOf(assignParent expr1) {
        // The checks run in order. An identical argument goes to aj$a(), a neutral this returns
        // expr1, and a neutral argument returns a(). When values reports ag$a(), expr1 is returned
        // unchanged.
        if (this == expr1) return aj$a();
        if (HaptikSDK$b()) return expr1;
        if (expr1.HaptikSDK$b()) return a();
        if (values.ag$a()) return expr1;
        return a().$values(expr1);
    }
}
