package app;

/** The SDK client a tracker wraps, for code that talks to the SDK itself. */
public interface TrackerClient<T> {
}
