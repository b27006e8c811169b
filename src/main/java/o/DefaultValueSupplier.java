/*
 * Each get() call returns a new SuppliedValue, and one shared instance is reachable through
 * instance(), created when the nested Holder class is first initialized.
 */
package o;

public final class DefaultValueSupplier implements ValueSupplier {

    @Override
    public Object get() {
        return createValue();
    }

    public static SuppliedValue createValue() {
        return newValue();
    }

    public static DefaultValueSupplier instance() {
        return Holder.INSTANCE;
    }

    public static SuppliedValue newValue() {
        return new SuppliedValue();
    }

    static final class Holder {
        private static final DefaultValueSupplier INSTANCE = new
                DefaultValueSupplier();
    }
}
