package common;

/**
 * Shared loop state of the string decoders that name it. Each decoder holds the lock for its
 * whole loop.
 */
public final class CipherState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static int length;
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private CipherState() {
    }
}
