/*
 * Dagger factory whose single shared instance comes from a lazily loaded holder class. Each get
 * call builds and returns a new InsetsHandler, so callers never share a handler.
 */
package app;

import dagger.internal.Factory;

public final class InsetsControllerSupplier implements Factory {
    public static InsetsControllerSupplier getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Object get() {
        return create();
    }

    public static InsetsHandler create() {
        return newInstance();
    }

    public static InsetsHandler newInstance() {
        return new InsetsHandler();
    }

    static final class Holder {
        private static final InsetsControllerSupplier INSTANCE = new InsetsControllerSupplier();
    }
}
