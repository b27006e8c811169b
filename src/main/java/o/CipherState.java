/*
 * Holds public static mutable int and char fields plus one shared lock object, with no methods of
 * its own.
 */
package o;

public class CipherState {
    public static final Object lock = new Object();
    public static int counter = 0;
    /**
     * LOCK and chars point to the same object as lock, so all three names give one monitor.
     */
    public static final Object LOCK = lock;
    public static final Object chars = lock;
    public static int index;
    public static int length;
    public static int blockIndex;
    public static int left;
    public static int right;
    public static int firstRow;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;
    public static char first;
    public static char second;
    public static char current;
}
