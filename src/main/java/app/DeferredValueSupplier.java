/*
 * Adapts a deferred value to a raw Supplier: each get returns whatever compute gives. The value
 * source is held but not read here.
 */
package app;

import java.util.function.Supplier;

public final class DeferredValueSupplier implements Supplier {
    public final DeferredValue impl;
    public final ValueSource source;

    public DeferredValueSupplier(DeferredValue
                          deferredValue, ValueSource valueSource) {
        this.impl = deferredValue;
        this.source = valueSource;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return this.impl.compute();
    }
}
