/*
 * Singleton holder of the fixed integers 0, 3, 4 and 19, each returned by its own static accessor.
 * The private constructor leaves INSTANCE as the only instance.
 */
package o;

public final class PositionConstants {
    private static final int ZERO;

    private static final int FOUR = 4;
    public static final PositionConstants INSTANCE = new PositionConstants();

    private static final int THREE = 3;

    private static final int NINETEEN = 19;

    public static int three() {
        return THREE;
    }

    static {
        ZERO = 0;
    }

    private PositionConstants() {
    }

    public static int nineteen() {
        return NINETEEN;
    }

    public static int zero() {
        return ZERO;
    }

    public static int four() {
        return FOUR;
    }
}
