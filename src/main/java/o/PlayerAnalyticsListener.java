package o;

/**
 * Holder of the source type the drawable-state callbacks are made with.
 */
public final class PlayerAnalyticsListener {
    private PlayerAnalyticsListener() {
    }

    public interface valueOf {
    }
}
