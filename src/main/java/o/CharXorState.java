/*
 * Holds public static mutable int fields and one lock object, with no methods; lock and
 * InstrumentAction refer to the same instance as ancestorLock.
 */
package o;

public class CharXorState {
    public static final Object ancestorLock = new Object();
    public static int ancestorCount = 0;
    public static int ancestorIndex = 0;
    /**
     * Because these two fields alias ancestorLock, synchronizing on any of the three names uses
     * one monitor.
     */
    public static final Object lock = ancestorLock;
    public static final Object InstrumentAction = ancestorLock;
    public static int Instrument;
    public static int index;
    public static int position;
    public static int multiplier;
    public static int seed;
    public static int key;
}
