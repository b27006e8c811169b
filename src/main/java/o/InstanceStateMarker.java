/*
 * Marker interface that adds no members to StateMarker.
 */
package o;

public interface InstanceStateMarker extends StateMarker {
}
