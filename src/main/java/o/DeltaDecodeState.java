package o;

/** Shared working state of the string-hiding runtime, under the name its callers use. */
public final class DeltaDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static char character;
    public static char previous;
}
