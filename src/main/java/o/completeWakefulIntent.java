package o;

public final class completeWakefulIntent {
    /**
     * Three distinct sentinel instances, each created once when the class loads.
     */
    public static final NamedSymbol NULL_MARKER = new NamedSymbol("NULL");
    public static final NamedSymbol UNINITIALIZED_MARKER = new NamedSymbol("UNINITIALIZED");
    public static final NamedSymbol DONE_MARKER = new NamedSymbol("DONE");
}
