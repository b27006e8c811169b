package o;

/**
 * The type ImplConsumer names; it holds only what that caller calls.
 */
public interface CallbackHost {
    void onAccept();
}
