package o;

/** Shared working state of the string-hiding runtime, under the name its callers use. */
public final class DecodeLoopState {
    public static final Object valueOf = new Object();
    public static int InstrumentAction;
}
