package o;

/**
 * The type ActiveState names; it holds nothing of its own.
 */
public interface LifecycleState {
}
