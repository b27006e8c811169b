/*
 * Marker interface extending RatingCompat$1 without adding any members.
 */
package o;

public interface Describable extends RatingCompat$1 {
}
