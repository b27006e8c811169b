package o;

/**
 * Marker implementation with no members; it exists only as a type.
 */
final class EmptyMarker implements Marker {
}
