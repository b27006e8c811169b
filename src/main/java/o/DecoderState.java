/*
 * Holds public static mutable fields and a lock object that LOCK aliases, with no methods.
 */
package o;

public class DecoderState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int counter = 0;
    public static char charA = 0;
    public static char charB = 0;
    public static int valueCount = 0;
    public static int index;
    public static int length;
    public static int rotation;
    public static char current;
    public static char previous;
}
