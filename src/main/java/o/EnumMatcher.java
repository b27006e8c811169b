/*
 * Tests two ints for equality, throwing NullPointerException when the first is zero.
 */
package o;

public final class EnumMatcher {
    public static boolean matches(int i, int i2) {
        if (i != 0) {
            return i == i2;
        }
        throw null;
    }
}
