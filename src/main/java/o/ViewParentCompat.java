package o;

/** Shared working state of the string-hiding runtime, under the name its callers use. */
public final class ViewParentCompat {
    public static final Object lock = new Object();
    public static int index;
    public static final Object $values = new Object();
    public static int values;
}
