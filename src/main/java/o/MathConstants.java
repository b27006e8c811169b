/*
 * Holds the natural logarithm of two, about 0.693, computed once at class load.
 */
package o;

final class MathConstants {
    public static final double LN_2 = Math.log(2.0);
}
