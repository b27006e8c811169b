package o;

/**
 * The type ResultObserver names; it holds nothing of its own.
 */
public interface StateObserver {
}
