package o;

/** Shared working state of the string-hiding runtime, under the name its callers use. */
public final class XorDecodeState {
    public static final Object Instrument = new Object();
    public static int valueOf;
}
