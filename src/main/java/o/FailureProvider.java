package o;

/**
 * Result source that can supply failure data.
 */
public interface FailureProvider extends ResultSource {
    FailureData getFailure();
}
