package o;

/**
 * Holder of the value-callback type the drawable-state callbacks implement.
 */
public final class getPorterDuffColorFilter {
    private getPorterDuffColorFilter() {
    }

    public interface InstrumentAction {
        void accept(Object value);
    }
}
