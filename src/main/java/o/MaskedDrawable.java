/*
 * Generic helpers: identity returns its argument unchanged; getNull returns null as any type.
 */
package o;

public final class MaskedDrawable {
    public static <T> T identity(T paramT) {
        return paramT;
    }

    static <T> T getNull() {
        return null;
    }
}
