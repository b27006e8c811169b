/*
 * Holds a single public boxed Long constant with the value 20.
 */
package o;

public final class IntervalConstants {
    public static final Long INTERVAL = 20L;
}
