package o;

/**
 * What StopLogic.getDp returns; no member is called.
 */
public interface getDP<T> {
}
