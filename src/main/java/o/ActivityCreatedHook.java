package o;

/**
 * Marker interface with no methods, so implementers take on no required behavior.
 */
public interface ActivityCreatedHook {
}
