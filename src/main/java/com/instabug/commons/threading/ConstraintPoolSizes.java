/*
 * Supplies three integer limits for the c contract: each getter passes a fixed base value (200 for
 * a and c, 100 for b) through the injected LimitConstraintApplier on every call, so any change the
 * applier makes shows up in the returned number.
 */
package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;

import o.ExpressionChecks;

public final class ConstraintPoolSizes implements c {
    private final LimitConstraintApplier constraintApplier;

    public ConstraintPoolSizes(LimitConstraintApplier limitConstraintApplier) {
        ExpressionChecks.InstrumentAction(limitConstraintApplier, "limitConstraintApplier");
        this.constraintApplier = limitConstraintApplier;
    }

    @Override
    public final int a() {
        return this.constraintApplier.applyConstraints(200);
    }

    @Override
    public final int c() {
        return this.constraintApplier.applyConstraints(200);
    }

    @Override
    public final int b() {
        return this.constraintApplier.applyConstraints(100);
    }
}
