package internal;

import o.ValueSupplier;

/**
 * Every getValue or provide call builds a fresh InjectedManager; only the factory instance itself
 * is shared.
 */
public final class InjectedManagerFactory implements ValueSupplier {

    @Override
    public Object getValue() {
        return provide();
    }

    public static InjectedManager provide() {
        return newInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * lazily and only once.
     */
    static final class Holder {
        private static final InjectedManagerFactory INSTANCE = new InjectedManagerFactory();
    }

    public static InjectedManagerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static InjectedManager newInstance() {
        return new InjectedManager();
    }
}
