/*
 * Marker interface that extends setStateDescription and adds no members.
 */
package o;

public interface setNestedScrollingParentForType extends setStateDescription {
}
