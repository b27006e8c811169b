/*
 * Singleton factory whose get returns ValueModule.provide(), which passes a null check that fails
 * with the shown message. The Holder class creates the instance on first access.
 */
package o;

public final class ValueFactory
implements ProvidingFactory {
    public static ValueFactory create() {
        return Holder.INSTANCE;
    }

    public static String obtain() {
        return provideValue();
    }

    public static String provideValue() {
        return NullChecks.checkProvided(ValueModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return ValueFactory.obtain();
    }

    static final class Holder {
        private static final ValueFactory INSTANCE = new ValueFactory();
    }
}
