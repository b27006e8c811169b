package o;

/**
 * The type StatefulTag names; it holds nothing of its own.
 */
public interface StateDescriptor {
}
