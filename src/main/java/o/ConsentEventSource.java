package o;

/**
 * Marks card-consent events; the trackers read only its instance.
 */
public final class ConsentEventSource {
    public static final ConsentEventSource INSTANCE = new ConsentEventSource();

    private ConsentEventSource() {
    }
}
