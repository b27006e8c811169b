/*
 * Empty interface used only as a type tag.
 */
package common;

public interface Marker {
}
