/*
 * Marker interface that adds no members to setBackgroundTintList.
 */
package o;

public interface offsetLeftAndRight extends setBackgroundTintList {
}
