package o;

public class CharXorState {
    /**
     * Process-wide mutable counters that sit beside a final lock object.
     */
    public static final Object ancestorLock = new Object();
    public static int ancestorCount = 0;
    public static int ancestorIndex = 0;
}
