package o;

/**
 * The type CompletionObserver names; it holds nothing of its own.
 */
public interface CancelHandle {
}
