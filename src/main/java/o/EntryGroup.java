package o;

/**
 * The type whose Entry InstrumentProvider holds an array of; it holds nothing of its own.
 */
public final class EntryGroup {
    private EntryGroup() {
    }

    /** One entry of InstrumentProvider's array; no caller reads a member of it. */
    public interface Entry {
    }
}
