/*
 * Global lock object plus three mutable static ints, with no logic.
 */
package o;

public class SharedState
{
    public static final Object LOCK;
    public static int first;
    public static int second;
    public static int third;
    
    static {
        LOCK = new Object();
    }
}
