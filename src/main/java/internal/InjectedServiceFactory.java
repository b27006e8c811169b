package internal;

import o.ValueSupplier;

/**
 * Every getValue or provide call builds a fresh InjectedService; only the factory instance itself
 * is shared.
 */
public final class InjectedServiceFactory implements ValueSupplier {

    @Override
    public Object getValue() {
        return provide();
    }

    public static InjectedService provide() {
        return newInstance();
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * lazily and only once.
     */
    static final class Holder {
        private static final InjectedServiceFactory INSTANCE = new InjectedServiceFactory();
    }

    public static InjectedServiceFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static InjectedService newInstance() {
        return new InjectedService();
    }
}
