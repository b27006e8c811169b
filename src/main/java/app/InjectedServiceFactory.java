/*
 * Supplies InjectedService objects: the factory itself is a lazily created singleton held in
 * InstanceHolder, while get, provide and newInstance each build a fresh InjectedService.
 */
package app;

import o.ValueSupplier;

public final class InjectedServiceFactory implements ValueSupplier {

    static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first used, through create.
         */
        private static final InjectedServiceFactory INSTANCE = new InjectedServiceFactory();
    }

    @Override
    public Object get() {
        return provide();
    }

    public static InjectedServiceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static InjectedService provide() {
        return newInstance();
    }

    public static InjectedService newInstance() {
        return new InjectedService();
    }
}
