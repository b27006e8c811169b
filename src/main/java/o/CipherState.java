package o;

public class CipherState {
    /**
     * Process-wide mutable counter that sits beside a final lock object.
     */
    public static final Object lock = new Object();
    public static int counter = 0;
}
