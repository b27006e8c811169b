/*
 * Marker subtype of RawSource that adds no members of its own.
 */
package o;

public interface ExtendedRawSource extends RawSource {
}
