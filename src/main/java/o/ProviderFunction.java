/*
 * Ignores its argument and returns whatever ValueSource.INSTANCE.get() yields.
 */
package o;

public final class ProviderFunction implements java.util.function.Function {
    @Override
    public final Object apply(Object obj) {
        return ValueSource.INSTANCE.get();
    }
}
