package o;

/**
 * Curve point with FieldElement128 coordinates and a single z coordinate. When z is one, x and y
 * are used as they are.
 */
public class FieldPoint extends assignParent.valueOf {
    FieldPoint(registerDependent secp128r1Curve, tryCommit rawXCoord, tryCommit rawYCoord) {
        super(secp128r1Curve, rawXCoord, rawYCoord);
    }

    FieldPoint(registerDependent secp128r1Curve, tryCommit rawXCoord, tryCommit rawYCoord, tryCommit[] rawZCoords) {
        super(secp128r1Curve, rawXCoord, rawYCoord, rawZCoords);
    }

    @Override
    protected assignParent $values() {
        return new FieldPoint(null, InstrumentAction(), valueOf());
    }

    // Adds another point of the same curve to this one
    @Override
    public assignParent $values(assignParent other) {
        // If either operand is HaptikSDK$b(), the other one is returned unchanged.
        if (HaptikSDK$b()) {
            return other;
        }
        if (other.HaptikSDK$b()) {
            return this;
        }
        // A point added to itself goes through a(), because the general path below returns early
        // when the x values match.
        if (this == other) {
            return a();
        }
        registerDependent curve = ag$a();
        FieldElement128 x1 = (FieldElement128) this.InstrumentAction;
        FieldElement128 y1 = (FieldElement128) this.values;
        FieldElement128 x2 = (FieldElement128) other.HaptikSDK$c();
        FieldElement128 y2 = (FieldElement128) other.HaptikSDK$e();
        FieldElement128 z1 = (FieldElement128) this.toString[0];
        FieldElement128 z2 = (FieldElement128) other.InstrumentAction(0);
        // t1 to t4 are reused for different intermediates, so read each one by where it was last
        // written.
        int[] extended = onExpandButtonClick.$values();
        int[] t1 = onExpandButtonClick.valueOf();
        int[] t2 = onExpandButtonClick.valueOf();
        int[] t3 = onExpandButtonClick.valueOf();
        boolean z1IsOne = z1.HaptikSDK$a();
        int[] scaledX2;
        int[] scaledY2;
        // With z1 equal to one, the other point's coordinates need no scaling. Otherwise x2 and y2
        // are multiplied by powers of z1 so both points share a denominator.
        if (z1IsOne) {
            scaledX2 = x2.limbs;
            scaledY2 = y2.limbs;
        } else {
            notifyDependencyChange.$values(z1.limbs, t2);
            notifyDependencyChange.Instrument(t2, x2.limbs, t1);
            notifyDependencyChange.Instrument(t2, z1.limbs, t2);
            notifyDependencyChange.Instrument(t2, y2.limbs, t2);
            scaledX2 = t1;
            scaledY2 = t2;
        }
        boolean z2IsOne = z2.HaptikSDK$a();
        int[] scaledX1;
        int[] scaledY1;
        // The same scaling with z2 is applied to this point's coordinates.
        if (z2IsOne) {
            scaledX1 = x1.limbs;
            scaledY1 = y1.limbs;
        } else {
            notifyDependencyChange.$values(z2.limbs, t3);
            notifyDependencyChange.Instrument(t3, x1.limbs, extended);
            notifyDependencyChange.Instrument(t3, z2.limbs, t3);
            notifyDependencyChange.Instrument(t3, y1.limbs, t3);
            scaledX1 = extended;
            scaledY1 = t3;
        }
        int[] deltaX = onExpandButtonClick.valueOf();
        // deltaX and t1 become the differences of the scaled x and y values.
        notifyDependencyChange.valueOf(scaledX1, scaledX2, deltaX);
        notifyDependencyChange.valueOf(scaledY1, scaledY2, t1);
        // Equal scaled x with equal y means the two inputs are the same point, so the result is
        // doubled. Equal x with different y gives curve.HaptikSDK$e(), the same result a() returns
        // when y is zero.
        if (onExpandButtonClick.InstrumentAction(deltaX)) {
            return onExpandButtonClick.InstrumentAction(t1) ? a() : curve.HaptikSDK$e();
        }
        notifyDependencyChange.$values(deltaX, t2);
        int[] t4 = onExpandButtonClick.valueOf();
        notifyDependencyChange.Instrument(t2, deltaX, t4);
        notifyDependencyChange.Instrument(t2, scaledX1, t2);
        notifyDependencyChange.valueOf(t4, t4);
        onExpandButtonClick.values(scaledY1, t4, extended);
        notifyDependencyChange.$values(onExpandButtonClick.Instrument(t2, t2, t4), t4);
        FieldElement128 x3 = new FieldElement128(t3);
        notifyDependencyChange.$values(t1, x3.limbs);
        notifyDependencyChange.valueOf(x3.limbs, t4, x3.limbs);
        FieldElement128 y3 = new FieldElement128(t4);
        notifyDependencyChange.valueOf(t2, x3.limbs, y3.limbs);
        notifyDependencyChange.values(y3.limbs, t1, extended);
        notifyDependencyChange.values(extended, y3.limbs);
        // z3 is deltaX multiplied by each input z that is not one. When both inputs have z equal
        // to one, z3 is just deltaX.
        FieldElement128 z3 = new FieldElement128(deltaX);
        if (!z1IsOne) {
            notifyDependencyChange.Instrument(z3.limbs, z1.limbs, z3.limbs);
        }
        if (!z2IsOne) {
            notifyDependencyChange.Instrument(z3.limbs, z2.limbs, z3.limbs);
        }
        tryCommit[] rawZCoords = new tryCommit[]{z3};
        return new FieldPoint(curve, x3, y3, rawZCoords);
    }

    // Doubles this point
    @Override
    public assignParent a() {
        if (HaptikSDK$b()) {
            return this;
        }
        registerDependent curve = ag$a();
        FieldElement128 y1 = (FieldElement128) this.values;
        // Zero y gives the same curve.HaptikSDK$e() result that addition gives for opposite
        // points.
        if (y1.ag$a()) {
            return curve.HaptikSDK$e();
        }
        FieldElement128 x1 = (FieldElement128) this.InstrumentAction;
        FieldElement128 z1 = (FieldElement128) this.toString[0];
        int[] t1 = onExpandButtonClick.valueOf();
        int[] t2 = onExpandButtonClick.valueOf();
        int[] t3 = onExpandButtonClick.valueOf();
        notifyDependencyChange.$values(y1.limbs, t3);
        int[] t4 = onExpandButtonClick.valueOf();
        notifyDependencyChange.$values(t3, t4);
        boolean z1IsOne = z1.HaptikSDK$a();
        int[] zTerm = z1.limbs;
        // z1 is squared into t2 only when it is not one. With z1 equal to one, its limbs are used
        // directly, since one squared is one.
        if (!z1IsOne) {
            zTerm = t2;
            notifyDependencyChange.$values(z1.limbs, zTerm);
        }
        notifyDependencyChange.valueOf(x1.limbs, zTerm, t1);
        notifyDependencyChange.$values(x1.limbs, zTerm, t2);
        notifyDependencyChange.Instrument(t2, t1, t2);
        notifyDependencyChange.$values(onExpandButtonClick.Instrument(t2, t2, t2), t2);
        notifyDependencyChange.Instrument(t3, x1.limbs, t3);
        notifyDependencyChange.$values(PreferenceGroup$OnExpandButtonClickListener.Instrument(4, t3, 2, 0), t3);
        notifyDependencyChange.$values(PreferenceGroup$OnExpandButtonClickListener.valueOf(4, t4, 3, 0, t1), t1);
        FieldElement128 x3 = new FieldElement128(t4);
        notifyDependencyChange.$values(t2, x3.limbs);
        notifyDependencyChange.valueOf(x3.limbs, t3, x3.limbs);
        notifyDependencyChange.valueOf(x3.limbs, t3, x3.limbs);
        FieldElement128 y3 = new FieldElement128(t3);
        notifyDependencyChange.valueOf(t3, x3.limbs, y3.limbs);
        notifyDependencyChange.Instrument(y3.limbs, t2, y3.limbs);
        notifyDependencyChange.valueOf(y3.limbs, t1, y3.limbs);
        FieldElement128 z3 = new FieldElement128(t2);
        // z3 is derived from y1 and then multiplied by z1 unless z1 is one.
        notifyDependencyChange.ag$a(y1.limbs, z3.limbs);
        if (!z1IsOne) {
            notifyDependencyChange.Instrument(z3.limbs, z1.limbs, z3.limbs);
        }
        tryCommit[] rawZCoords = new tryCommit[]{z3};
        return new FieldPoint(curve, x3, y3, rawZCoords);
    }

    @Override
    public assignParent aj$a() {
        // Returns this unchanged when HaptikSDK$b() is true or y is zero. Otherwise it returns the
        // doubled point added to this.
        if (HaptikSDK$b() || this.values.ag$a()) {
            return this;
        }
        return a().$values(this);
    }

    @Override
    public assignParent isLogoutPending() {
        if (HaptikSDK$b()) {
            return this;
        }
        // x and z are kept as they are, and only y is replaced by its ah$a().
        return new FieldPoint(this.valueOf, this.InstrumentAction, this.values.ah$a(), this.toString);
    }

    @Override
    public assignParent valueOf(assignParent other) {
        // Computes a() of this plus other. A point combined with itself goes to aj$a().
        if (this == other) {
            return aj$a();
        }
        if (HaptikSDK$b()) {
            return other;
        }
        if (other.HaptikSDK$b()) {
            return a();
        }
        // Zero y makes a() equal to curve.HaptikSDK$e(), so the sum is just other.
        if (this.values.ag$a()) {
            return other;
        }
        return a().$values(other);
    }
}
