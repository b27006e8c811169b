/*
 * Int constants assigned in the static initializer rather than at declaration, so they are not
 * compile-time constants and callers read them at runtime instead of inlining them.
 */
package common;

public class NumericConstants {
    public static final int VALUE_41;
    /**
     * Integer value with 53.
     */
    public static final int VALUE_53;

    public static final int VALUE_33;
    public static final int VALUE_37;

    static {
        VALUE_41 = 41;
        VALUE_53 = 53;
        VALUE_33 = 33;
        VALUE_37 = 37;
    }
}
