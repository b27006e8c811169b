package app;

public final class StateStoreFactory {
    /**
     * Every call returns a new DefaultStateStore; nothing is shared between calls.
     */
    public static final StateStore create(StateSource source) {
        return (StateStore) new DefaultStateStore(source);
    }

    // Bit 0 of mask replaces the source with null.
    public static StateStore createWithDefaults(StateSource source, int mask) {
        if ((mask & 1) != 0) {
            source = null;
        }
        return create(source);
    }
}
