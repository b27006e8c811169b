package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;

import o.addCancellationSignal;

public final class ConstraintPoolSizes implements PoolSizeProvider {
    private final LimitConstraintApplier constraintApplier;

    public ConstraintPoolSizes(LimitConstraintApplier limitConstraintApplier) {
        addCancellationSignal.InstrumentAction(limitConstraintApplier, "limitConstraintApplier");
        this.constraintApplier = limitConstraintApplier;
    }

    /**
     * Default and high both start from 200 and low from 100. Each goes through the applier, so the
     * returned size may differ.
     */
    @Override
    public final int getDefaultCapacity() {
        return this.constraintApplier.applyConstraints(200);
    }

    @Override
    public final int getHighCapacity() {
        return this.constraintApplier.applyConstraints(200);
    }

    @Override
    public final int getLowCapacity() {
        return this.constraintApplier.applyConstraints(100);
    }
}
