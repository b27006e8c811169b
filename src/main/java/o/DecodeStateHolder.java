/*
 * Holds public static mutable fields and a dedicated lock object, with no methods.
 */
package o;

public class DecodeStateHolder {
    public static final Object lock = new Object();
    public static int counter = 0;
    public static char letter = 0;
    public static int index;
    public static char current;
    public static char temp;
    public static int key;
}
