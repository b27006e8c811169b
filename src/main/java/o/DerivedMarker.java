/*
 * Marker interface that declares nothing beyond what BaseMarker provides.
 */
package o;

public interface DerivedMarker extends BaseMarker {
}
