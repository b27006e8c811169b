/*
 * Eagerly created sole instance; the private constructor prevents any other instance.
 */
package o;

public final class Singleton
{
    public static final Singleton INSTANCE;
    
    static {
        INSTANCE = new Singleton();
    }
    
    private Singleton() {
    }
}
