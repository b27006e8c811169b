/*
 * Singleton whose only method, noOp, takes no arguments and does nothing.
 */
package o;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();

    private NoOp() {
    }

    public static final void noOp() {
    }
}
