package o;

/**
 * Adds no members to BaseMarker and only gives the type a separate name.
 */
public interface ExtendedBaseMarker extends BaseMarker {
}
