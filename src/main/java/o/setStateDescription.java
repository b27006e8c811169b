package o;

/**
 * The marker type NestedScrollingSupport, setNestedScrollingEnabled and
 * setNestedScrollingParentForType extend; it holds nothing of its own.
 */
public interface setStateDescription {
}
