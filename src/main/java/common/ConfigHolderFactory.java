/*
 * Hands out a new ConfigHolder on every request. Callers can use the static create or newInstance
 * methods, or the shared factory's get, which exposes the same creation through ValueSupplier.
 */
package common;

import o.ValueSupplier;

public final class ConfigHolderFactory implements ValueSupplier {
    public static ConfigHolder create() {
        return newInstance();
    }

    public static ConfigHolderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ConfigHolder newInstance() {
        return new ConfigHolder();
    }

    /**
     * Lazy-holder idiom: INSTANCE is built when Holder is first loaded.
     */
    static final class Holder {
        private static final ConfigHolderFactory INSTANCE = new ConfigHolderFactory();
    }

    @Override
    public Object get() {
        return create();
    }
}
