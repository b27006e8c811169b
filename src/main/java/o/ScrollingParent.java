/*
 * Adds no members of its own and only extends BaseMarker, so implementing it just tags a type.
 */
package o;

public interface ScrollingParent extends BaseMarker {
}
