/*
 * Holds a wide set of public static mutable int and char fields and one lock object, with no
 * methods. Every field is reachable from any code in the package without coordination beyond the
 * shared lock.
 */
package o;

public class DecodeState {
    public static final Object lock = new Object();
    public static int counter = 0;
    /**
     * LOCK, INSTANCE and valueOf all reference lock, so synchronizing on any one excludes holders
     * of the others.
     */
    public static final Object LOCK = lock;
    public static final Object INSTANCE = lock;
    public static final Object valueOf = lock;
    public static int index;
    public static int position;
    public static int length;
    public static int count;
    public static int rotation;
    public static int InstrumentAction;
    public static int firstRow;
    public static int secondRow;
    public static int firstColumn;
    public static int secondColumn;
    public static int firstCol;
    public static int secondCol;
    public static int row1;
    public static int row2;
    public static int col1;
    public static int col2;
    public static int r1;
    public static int r2;
    public static int q1;
    public static int q2;
    public static char current;
    public static char previous;
    public static char first;
    public static char second;
    public static char currentChar;
    public static char previousChar;
    public static char buffer1;
    public static char buffer2;
}
