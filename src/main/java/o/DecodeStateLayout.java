/*
 * Holds public static mutable fields, all explicitly zero-initialized, and a lock object, with no
 * methods.
 */
package o;

public class DecodeStateLayout {
    public static final Object lock = new Object();
    public static int counter = 0;
    public static int index = 0;
    public static int offset = 0;
    public static char charA = 0;
    public static char charB = 0;
    public static int step = 0;
    public static int totalCount = 0;
}
