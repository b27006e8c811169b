package o;

/**
 * The type DispatchOnSuccess names; it holds only what that caller calls.
 */
public interface FetchDispatcher {
    void markFetched();
}
