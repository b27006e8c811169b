/*
 * True when both are the same reference, including both null, or first.equals(second).
 */
package o;

public final class NullSafeEquals {
    public static boolean equal(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
