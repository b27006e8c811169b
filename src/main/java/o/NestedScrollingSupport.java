/*
 * Marker interface that adds no members to setStateDescription.
 */
package o;

public interface NestedScrollingSupport extends setStateDescription {
}
