package app;

/**
 * The type whose Entry SelectionCallback takes; it holds nothing of its own.
 */
public final class SelectionRegistry {
    private SelectionRegistry() {
    }

    /** The entry a callback is made for; no callback reads it. */
    public interface Entry {
    }
}
