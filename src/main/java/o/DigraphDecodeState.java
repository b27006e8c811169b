package o;

/** Shared working state of the string-hiding runtime, under the name its callers use. */
public final class DigraphDecodeState {
    public static final Object ah$b = new Object();
    public static int $values;
    public static int Instrument;
    public static int InstrumentAction;
    public static int ag$a;
    public static int ah$a;
    public static int valueOf;
    public static int values;
}
