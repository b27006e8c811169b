package o;

/**
 * The type NestedScrollConsumed names; it holds nothing of its own.
 */
public interface StateDescription {
}
