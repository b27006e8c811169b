/*
 * Single shared instance created at class load; the private constructor stops other classes from
 * creating more.
 */
package o;

public final class Sentinel
{
    public static final Sentinel INSTANCE;
    
    static {
        INSTANCE = new Sentinel();
    }
    
    private Sentinel() {
    }
}
