package o;

/**
 * The type whose Listener SourceSubscriber, DrawableSubscriber and FailedFuture implement; it holds
 * nothing else.
 */
public final class CallbackHub {
    private CallbackHub() {
    }

    /** Receives one value; its three implementers agree on this shape. */
    public interface Listener {
        void onValue(Object value);
    }
}
