/*
 * Generic helpers that return their argument unchanged or a typed null.
 */
package o;

public final class ObjectUtils {

    public static <T> T identity(final T t) {
        return t;
    }

    public static <T> T empty() {
        return null;
    }
}
