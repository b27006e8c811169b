/*
 * Marker interface with no methods for implementers to supply.
 */
package o;

public interface ImageSizeCallback {
}
