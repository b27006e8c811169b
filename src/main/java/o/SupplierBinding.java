/*
 * Supplier whose get returns impl.provide(); child and action are stored but get does not use
 * them.
 */
package o;

import java.util.function.Supplier;

public final class SupplierBinding implements Supplier {
    public final CallbackHost impl;
    public final ChildRef child;
    public final ActionRef action;

    public SupplierBinding(CallbackHost impl, ChildRef child, ActionRef action) {
        this.impl = impl;
        this.child = child;
        this.action = action;
    }

    @Override
    public final Object get() {
        return this.impl.provide();
    }
}
