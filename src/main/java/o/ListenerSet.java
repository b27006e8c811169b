package o;

/**
 * Holder of the value-callback type the drawable-state callbacks implement.
 */
public final class ListenerSet {
    private ListenerSet() {
    }

    public interface InstrumentAction {
        void accept(Object value);
    }
}
