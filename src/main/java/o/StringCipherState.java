package o;

/**
 * Shared state of a hidden-string routine: the lock it holds and the position it has reached.
 */
public final class StringCipherState {
    public static final Object lock = new Object();
    public static int index;

    private StringCipherState() {
    }
}
