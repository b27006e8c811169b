/*
 * Holds one shared instance; the private constructor prevents any other instances.
 */
package o;

public final class setNumeric {
    public static final setNumeric INSTANCE;

    static {
        setNumeric obj = new setNumeric();
        INSTANCE = obj;
    }

    private setNumeric() {
    }
}
