/*
 * Marker interface that adds no members to StateDescription.
 */
package o;

public interface NestedScrollConsumed extends StateDescription {
}
