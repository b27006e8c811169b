/*
 * Empty marker interface that declares no methods for implementers.
 */
package o;

public interface MappedCollectionMarker {
}
