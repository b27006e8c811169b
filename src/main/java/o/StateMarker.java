package o;

/**
 * The type InstanceStateMarker names; it holds nothing of its own.
 */
public interface StateMarker {
}
