package o;

/**
 * The type whose Entry the CallbackHub listeners take; it holds nothing of its own.
 */
public final class SourceRegistry {
    private SourceRegistry() {
    }

    /** The entry a listener is made for; no listener reads it. */
    public interface Entry {
    }
}
