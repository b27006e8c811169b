/*
 * Hands out a new StateHolder on every request. Callers can use the static create or newInstance
 * methods, or the shared factory's get, which exposes the same creation through ValueSupplier.
 */
package common;

import o.ValueSupplier;

public final class StateHolderFactory implements ValueSupplier {
    public static StateHolder create() {
        return newInstance();
    }

    public static StateHolderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static StateHolder newInstance() {
        return new StateHolder();
    }

    /**
     * Lazy-holder idiom: INSTANCE is built on the first getInstance call.
     */
    static final class Holder {
        private static final StateHolderFactory INSTANCE = new StateHolderFactory();
    }

    @Override
    public Object get() {
        return create();
    }
}
